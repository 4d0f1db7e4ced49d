/*
 * BankActivityLoadCallback passes getType() to Gson when it parses the banks array from the second
 * batch entry.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Bank;

import java.util.List;

/**
 * The List<Bank> argument is fixed in this subclass's declaration, where reflection can read it.
 */
class BankActivityBanksTypeToken extends com.google.gson.reflect.TypeToken<List<Bank>> {
	final BankActivityLoadCallback owner;

	BankActivityBanksTypeToken(BankActivityLoadCallback owner) {
		this.owner = owner;
	}
}
