/*
 * A Gson TypeToken subclass that carries the List<Bill> type used to parse the data JSON array.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Bill;

import java.util.List;

class TradeHistoryTypeToken extends TypeToken<List<Bill>> {

    final TradeHistoryCallback parent;

    TradeHistoryTypeToken(TradeHistoryCallback parent) {
        this.parent = parent;
    }

}
