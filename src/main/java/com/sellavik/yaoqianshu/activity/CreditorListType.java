/*
 * Gson type token for List<Creditor>, used when CreditAlreadyListHandler parses creditusers; it
 * holds that handler.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

class CreditorListType extends TypeToken<List<Creditor>> {
	final CreditAlreadyListHandler handler;
	
	CreditorListType(CreditAlreadyListHandler handler) {
		this.handler = handler;
	}
}
