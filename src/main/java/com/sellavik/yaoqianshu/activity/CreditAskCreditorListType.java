/*
 * Subclassing fixes List<Creditor> where reflection can read it, so Gson builds Creditor elements
 * rather than untyped maps; owner only keeps the creating callback.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

/**
 * Carries the List<Creditor> type argument; CreditAskLoadCallback passes its getType() result for
 * incomingrequests.
 */
class CreditAskCreditorListType extends com.google.gson.reflect.TypeToken<List<Creditor>> {
    final CreditAskLoadCallback owner;

    CreditAskCreditorListType(CreditAskLoadCallback creditAskLoadCallback) {
        this.owner = creditAskLoadCallback;
    }
}
