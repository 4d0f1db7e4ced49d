/*
 * Gson TypeToken subclass that captures List<Creditor>, so the creditusers array is parsed with
 * its element type kept. The owner field is only stored.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

class CreditEachOtherListType extends com.google.gson.reflect.TypeToken<List<Creditor>> {
    final CreditEachOtherLoadCallback owner;

    CreditEachOtherListType(CreditEachOtherLoadCallback creditEachOtherLoadCallback) {
        this.owner = creditEachOtherLoadCallback;
    }
}
