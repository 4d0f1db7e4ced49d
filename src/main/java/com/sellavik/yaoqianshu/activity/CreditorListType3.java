package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

/**
 * Carries the List<Creditor> type argument used for warrantys in CreditorLoadCallback.
 */
class CreditorListType3 extends com.google.gson.reflect.TypeToken<List<Creditor>> {
    final CreditorLoadCallback owner;

    CreditorListType3(CreditorLoadCallback creditorLoadCallback) {
        this.owner = creditorLoadCallback;
    }
}
