package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Bank;

import java.util.List;

/**
 * The List<Bank> argument is fixed in this subclass's declaration, where reflection can read it.
 */
class BankListTypeToken extends com.google.gson.reflect.TypeToken<List<Bank>> {
	final BankLoadCallback2 owner;

	BankListTypeToken(BankLoadCallback2 owner) {
		this.owner = owner;
	}
}
