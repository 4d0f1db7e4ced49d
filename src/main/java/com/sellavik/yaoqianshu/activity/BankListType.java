package com.sellavik.yaoqianshu.activity;

import com.a.a.c.a_2;
import com.sellavik.yaoqianshu.entity.Bank;

import java.util.List;

/**
 * Element type List<Bank> used to parse the "banks" array.
 */
class BankListType extends a_2<List<Bank>> {
	final BindBankListHandler handler;
	
	BankListType(BindBankListHandler handler) {
		this.handler = handler;
	}
}
