package com.sellavik.yaoqianshu.activity;

import com.a.a.c.a_2;
import com.sellavik.yaoqianshu.entity.Bank;

import java.util.List;

/**
 * Carries the concrete argument List<Bank> in the generic superclass for the "visas" read.
 */
class ManagingBankCardTypeToken extends a_2<List<Bank>> {
    final ManagingBankCardLoadCallback outer;

    ManagingBankCardTypeToken(ManagingBankCardLoadCallback outer) {
        this.outer = outer;
    }
}
