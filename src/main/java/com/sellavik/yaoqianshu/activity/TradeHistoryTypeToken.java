package com.sellavik.yaoqianshu.activity;

import com.a.a.c.a_2;
import com.sellavik.yaoqianshu.entity.Bill;

import java.util.List;

/**
 * Declares the List<Bill> type used to parse data. The parent reference is only stored.
 */
class TradeHistoryTypeToken extends a_2<List<Bill>> {

    final TradeHistoryCallback parent;

    TradeHistoryTypeToken(TradeHistoryCallback parent) {
        this.parent = parent;
    }

}
