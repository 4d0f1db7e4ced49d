package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.entity.Loan;

import java.util.List;

/**
 * Carries the List<Loan> element type for parsing the "loans" array; outer is only stored.
 */
class LoanListTypeToken extends com.google.gson.reflect.TypeToken<List<Loan>> {
   final LoanListCallback outer;

   LoanListTypeToken(LoanListCallback outer) {
      this.outer = outer;
   }
}
