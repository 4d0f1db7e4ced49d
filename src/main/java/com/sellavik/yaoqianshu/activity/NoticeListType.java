/*
 * Gson type token for List<Notice>, which keeps the generic element type available when notice
 * arrays are parsed.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Notice;

import java.util.List;

class NoticeListType extends TypeToken<List<Notice>> {
	final WithdrawProgressListCallback owner;

	NoticeListType(WithdrawProgressListCallback owner) {
		this.owner = owner;
	}
}
