package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

/**
 * Carries the List<Creditor> type argument; CreditAskLoadCallback passes its b() result for
 * incomingrequests.
 */
class CreditorListType2 extends com.a.a.c.a_2<List<Creditor>> {
    final CreditAskLoadCallback owner;

    CreditorListType2(CreditAskLoadCallback creditAskLoadCallback) {
        this.owner = creditAskLoadCallback;
    }
}
