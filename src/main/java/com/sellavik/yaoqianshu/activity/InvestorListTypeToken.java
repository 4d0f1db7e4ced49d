/*
 * InvestorLoadCallback creates one per parse and passes its getType() to Gson, which reads the
 * "bets" array as a List of Invest.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Invest;

import java.util.List;

// Captures the List<Invest> type for JSON deserialization
class InvestorListTypeToken extends com.google.gson.reflect.TypeToken<List<Invest>> {
    final InvestorLoadCallback owner;

    InvestorListTypeToken(InvestorLoadCallback owner) {
        this.owner = owner;
    }
}
