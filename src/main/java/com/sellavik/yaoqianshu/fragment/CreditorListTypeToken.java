/*
 * Gson type token for List<Creditor>. As a subclass it records that generic type, so
 * CreditorListCallback can parse the creditusers array.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

class CreditorListTypeToken extends com.google.gson.reflect.TypeToken<List<Creditor>> {

    final CreditorListCallback owner;

    CreditorListTypeToken(CreditorListCallback owner) {
        this.owner = owner;
    }
}
