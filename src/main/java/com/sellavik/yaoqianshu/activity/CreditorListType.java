package com.sellavik.yaoqianshu.activity;

import com.a.a.c.a_2;
import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

/**
 * Element type List<Creditor> used to parse the "creditusers" array.
 */
class CreditorListType extends a_2<List<Creditor>> {
	final CreditAlreadyListHandler handler;
	
	CreditorListType(CreditAlreadyListHandler handler) {
		this.handler = handler;
	}
}
