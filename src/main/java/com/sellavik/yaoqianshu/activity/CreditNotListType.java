/*
 * Gson TypeToken capturing List<Creditor>, used so the creditusers array parses with its element
 * type; owner is only stored.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

class CreditNotListType extends com.google.gson.reflect.TypeToken<List<Creditor>> {
    final CreditNotLoadCallback owner;

    CreditNotListType(CreditNotLoadCallback creditNotLoadCallback) {
        this.owner = creditNotLoadCallback;
    }
}
