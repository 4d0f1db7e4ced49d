package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Bank;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<Bank> for Gson to build Bank elements.
 */
class BankListType3 extends TypeToken<List<Bank>> {
	
	final LoanDetailSuccessCallback parent;
	
	BankListType3(LoanDetailSuccessCallback parent) {
		this.parent = parent;
	}
}
