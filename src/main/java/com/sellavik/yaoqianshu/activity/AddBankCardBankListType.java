/*
 * Gives Gson a Type for List<Bank> through getType(), because a plain List.class would lose the
 * Bank element type to erasure.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Bank;

import java.util.List;

/**
 * Carries the List<Bank> type argument and keeps its creating AddBankCardBanksHandler as owner.
 */
class AddBankCardBankListType extends com.google.gson.reflect.TypeToken<List<Bank>> {
    final AddBankCardBanksHandler owner;

    AddBankCardBankListType(AddBankCardBanksHandler addBankCardBanksHandler) {
        this.owner = addBankCardBanksHandler;
    }
}
