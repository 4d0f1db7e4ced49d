/*
 * InvestDetailLoadCallback creates one per parse and passes its getType() to Gson, which reads the
 * "bets" array as a List of Invest.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Invest;

import java.util.List;

// Captures the List<Invest> type for JSON deserialization
class InvestListTypeToken extends com.google.gson.reflect.TypeToken<List<Invest>> {
    final InvestDetailLoadCallback owner;

    InvestListTypeToken(InvestDetailLoadCallback owner) {
        this.owner = owner;
    }
}
