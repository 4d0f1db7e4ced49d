/*
 * A Gson TypeToken subclass that carries the List<User> type used to parse the users JSON array.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.User;

import java.util.List;

class SearchUserListTypeToken extends TypeToken<List<User>> {

    final SearchResultCallback parent;

    SearchUserListTypeToken(SearchResultCallback parent) {
        this.parent = parent;
    }

}
