/*
 * Captures the generic type List<Bank> so Gson can turn a JSON array into a typed bank list.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.entity.Bank;

import java.util.List;

class BankListTypeToken extends com.google.gson.reflect.TypeToken<List<Bank>> {

   final UserInfoCallback outer;

   BankListTypeToken(UserInfoCallback outer) {
      this.outer = outer;
   }

}
