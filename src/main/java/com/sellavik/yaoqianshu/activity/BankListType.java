/*
 * Gson type token for List<Bank>, used when BindBankListHandler parses the banks array; it holds
 * that handler.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Bank;

import java.util.List;

class BankListType extends TypeToken<List<Bank>> {
	final BindBankListHandler handler;
	
	BankListType(BindBankListHandler handler) {
		this.handler = handler;
	}
}
