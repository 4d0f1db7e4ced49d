/*
 * Captures the generic type List<Loan> for Gson, which reads it from this subclass's type argument
 * to TypeToken.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Loan;

import java.util.List;

class CreditHistoryLoanListType extends com.google.gson.reflect.TypeToken<List<Loan>> {
    final CreditHistoryLoadCallback owner;

    CreditHistoryLoanListType(CreditHistoryLoadCallback callback) {
        owner = callback;
    }
}
