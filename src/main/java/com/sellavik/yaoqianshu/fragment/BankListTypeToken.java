package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.entity.Bank;

import java.util.List;

/**
 * Carries the List<Bank> element type for parsing the "visas" array; outer is only stored.
 */
class BankListTypeToken extends com.a.a.c.a_2<List<Bank>> {

   final UserInfoCallback outer;

   BankListTypeToken(UserInfoCallback outer) {
      this.outer = outer;
   }

}
