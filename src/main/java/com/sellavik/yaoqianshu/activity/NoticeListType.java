package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Notice;

import java.util.List;

/**
 * Subclass that captures List<Notice> as a generic type for Gson.
 */
class NoticeListType extends TypeToken<List<Notice>> {
	final NoticeListCallback2 owner;

	NoticeListType(NoticeListCallback2 owner) {
		this.owner = owner;
	}
}
