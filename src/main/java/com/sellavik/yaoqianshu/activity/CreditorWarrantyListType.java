/*
 * Exists only so getType() yields List<Creditor> for Gson; owner holds the CreditorLoadCallback
 * that created it.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

/**
 * Carries the List<Creditor> type argument used for warrantys in CreditorLoadCallback.
 */
class CreditorWarrantyListType extends com.google.gson.reflect.TypeToken<List<Creditor>> {
    final CreditorLoadCallback owner;

    CreditorWarrantyListType(CreditorLoadCallback creditorLoadCallback) {
        this.owner = creditorLoadCallback;
    }
}
