/*
 * Gson type token that carries the generic List<Notice> type, so the list callback can parse the
 * notices array into Notice objects.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Notice;

import java.util.List;

class NoticeListTypeToken extends com.google.gson.reflect.TypeToken<List<Notice>> {
    final NoticeListCallback owner;

    NoticeListTypeToken(NoticeListCallback owner) {
        this.owner = owner;
    }
}
