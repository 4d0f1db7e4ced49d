/*
 * Carries the full List<Bill> type to Gson, which a raw List class cannot express.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Bill;

import java.util.List;

class BillListTypeToken extends com.google.gson.reflect.TypeToken<List<Bill>> {
	final BillLoadHandler owner;

	BillListTypeToken(BillLoadHandler billLoadHandler) {
		this.owner = billLoadHandler;
	}
}
