/*
 * Captures List<Loan> as a runtime type for decoding the user's loans array with Gson.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Loan;

import java.util.List;

class LoanListType extends TypeToken<List<Loan>> {

	final MyLoanSuccessCallback parent;

	LoanListType(MyLoanSuccessCallback parent) {
		this.parent = parent;
	}
}
