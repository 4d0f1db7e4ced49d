/*
 * Gson type token that carries the generic type List<Option> for parsing the VIP option items.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Option;

import java.util.List;

class OptionListType extends TypeToken<List<Option>> {
	final VipOptionsCallback owner;

	OptionListType(VipOptionsCallback owner) {
		this.owner = owner;
	}

}
