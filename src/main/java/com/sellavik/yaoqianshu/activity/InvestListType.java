/*
 * Captures List<Invest> as a runtime type so Gson can turn the bets JSON array into Invest
 * objects.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Invest;

import java.util.List;

class InvestListType extends TypeToken<List<Invest>> {

	final MyInvestSuccessCallback parent;

	InvestListType(MyInvestSuccessCallback parent) {
		this.parent = parent;
	}
}
