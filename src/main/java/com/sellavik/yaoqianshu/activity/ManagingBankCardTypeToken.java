/*
 * Gson type token for a List of Bank, so the card-list callback can deserialise the "visas" array.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Bank;

import java.util.List;

class ManagingBankCardTypeToken extends TypeToken<List<Bank>> {
    final ManagingBankCardLoadCallback outer;

    ManagingBankCardTypeToken(ManagingBankCardLoadCallback outer) {
        this.outer = outer;
    }
}
