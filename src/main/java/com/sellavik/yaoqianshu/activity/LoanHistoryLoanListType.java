/*
 * Lets Gson deserialize the loans array as List<Loan> by carrying that type in TypeToken's type
 * argument.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Loan;

import java.util.List;

class LoanHistoryLoanListType extends com.google.gson.reflect.TypeToken<List<Loan>> {
    final LoanHistoryLoadCallback owner;

    LoanHistoryLoanListType(LoanHistoryLoadCallback callback) {
        owner = callback;
    }
}
