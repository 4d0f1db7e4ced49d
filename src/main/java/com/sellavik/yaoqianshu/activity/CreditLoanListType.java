/*
 * Captures List<Loan> as a runtime type so Gson can turn the loans JSON array into Loan objects.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Loan;

import java.util.List;

class CreditLoanListType extends TypeToken<List<Loan>> {
	
	final CreditLoanSuccessCallback parent;
	
	CreditLoanListType(CreditLoanSuccessCallback parent) {
		this.parent = parent;
	}
}
