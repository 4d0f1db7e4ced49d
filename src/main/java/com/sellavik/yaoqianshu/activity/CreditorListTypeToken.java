/*
 * Gson type token that carries the generic type List<Creditor>, used by GuarantorListCallback to
 * parse the guarantor array.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

class CreditorListTypeToken extends TypeToken<List<Creditor>> {

	private final GuarantorListCallback listCallback;

	CreditorListTypeToken(GuarantorListCallback callback) {
		listCallback = callback;
	}
}
