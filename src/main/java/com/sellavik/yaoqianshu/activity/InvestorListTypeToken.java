package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

// Captures the List<Creditor> type for JSON deserialization
class InvestorListTypeToken extends com.a.a.c.a_2<List<Creditor>> {
    final InvestorLoadCallback owner;

    /**
     * Set to the callback that builds the token; nothing here reads it.
     */
    InvestorListTypeToken(InvestorLoadCallback owner) {
        this.owner = owner;
    }
}
