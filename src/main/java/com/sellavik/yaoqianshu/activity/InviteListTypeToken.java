/*
 * Subclass of Gson's TypeToken whose generic parameter fixes the List<User> type used to parse the
 * invites array.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.User;

import java.util.List;

class InviteListTypeToken extends TypeToken<List<User>> {

    final InviteHistoryResponseCallback owner;

    InviteListTypeToken(InviteHistoryResponseCallback owner) {
        this.owner = owner;
    }
}
