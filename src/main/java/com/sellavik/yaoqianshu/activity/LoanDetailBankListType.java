/*
 * Built by LoanDetailSuccessCallback, which stores itself in parent; that field plays no part in
 * the Type this token gives Gson.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Bank;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<Bank> for Gson to build Bank elements.
 */
class LoanDetailBankListType extends TypeToken<List<Bank>> {
	
	final LoanDetailSuccessCallback parent;
	
	LoanDetailBankListType(LoanDetailSuccessCallback parent) {
		this.parent = parent;
	}
}
