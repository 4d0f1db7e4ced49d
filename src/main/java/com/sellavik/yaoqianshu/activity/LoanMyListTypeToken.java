/*
 * TypeToken subclass fixing the List<Loan> type, so Gson can turn LoanMyActivity's loans array
 * into Loan objects.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Loan;

import java.util.List;

class LoanMyListTypeToken extends TypeToken<List<Loan>> {

    final LoanMyResponseCallback owner;

    LoanMyListTypeToken(LoanMyResponseCallback owner) {
        this.owner = owner;
    }
}
