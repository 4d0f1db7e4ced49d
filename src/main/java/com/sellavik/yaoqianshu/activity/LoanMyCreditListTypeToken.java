/*
 * TypeToken subclass that fixes the List<Loan> type, so Gson builds Loan objects when
 * LoanMyCreditResponseCallback parses the loans array.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Loan;

import java.util.List;

class LoanMyCreditListTypeToken extends TypeToken<List<Loan>> {

    final LoanMyCreditResponseCallback owner;

    LoanMyCreditListTypeToken(LoanMyCreditResponseCallback owner) {
        this.owner = owner;
    }
}
