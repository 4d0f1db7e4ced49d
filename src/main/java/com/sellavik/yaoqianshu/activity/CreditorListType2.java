package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

/**
 * Carries the List<Creditor> type argument; CreditAskLoadCallback passes its getType() result for
 * incomingrequests.
 */
class CreditorListType2 extends com.google.gson.reflect.TypeToken<List<Creditor>> {
    final CreditAskLoadCallback owner;

    CreditorListType2(CreditAskLoadCallback creditAskLoadCallback) {
        this.owner = creditAskLoadCallback;
    }
}
