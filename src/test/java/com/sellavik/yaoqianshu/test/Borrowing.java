/*
 * Sets up borrowers on the stub backend. borrower registers a phone, raises it to level 1,
 * optionally has a level-2 user credit it through credit, and finally plants the app session; loan
 * posts a loan order directly.
 */
package com.sellavik.yaoqianshu.test;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import backend.BackendServer;

/** Users for the borrowing tests: fresh phones, a verified borrower with credit, a funded loan. */
public final class Borrowing {

    private Borrowing() {
    }

    public static String uid(String phone) throws Exception {
        // Reads the id from a fresh server login, so it also starts a new server session for that
        // phone.
        return new Gson().fromJson(Backend.start().login(phone), JsonObject.class).getAsJsonObject("user").get("userid").getAsString();
    }

    /** A VIP user who credits the borrower with yuan (10000 or 50000); returns the VIP's phone. */
    public static String credit(String borrower, int yuan) throws Exception {
        BackendServer server = Backend.start();
        String vip = Backend.newPhone();
        server.login(vip);
        // Level 2 is the level the crediting user is given before posting the credit action.
        server.setLevel(vip, 2);
        server.call(vip, "credit.common.action.post", "{\"targetuserid\":\"" + uid(borrower) + "\",\"creditval\":\"" + yuan + "\"}");
        return vip;
    }

    /** A verified (level 1) borrower with a credit limit of yuan, logged in on the app. */
    public static String borrower(int yuan) throws Exception {
        String phone = Backend.newPhone();
        Backend.start().login(phone);
        Backend.start().setLevel(phone, 1);
        if (yuan > 0) {
            credit(phone, yuan);
        }
        // Must come after credit, whose uid call logs the borrower in on the server again; an app
        // session stored earlier would have lapsed by then.
        Backend.loginAs(phone);
        return phone;
    }

    /** Posts a loan of yuan for the borrower on the server; returns the reply entry's resp. */
    public static JsonObject loan(String borrower, int yuan) throws Exception {
        // The rate, day count, type and title are fixed; only the amount varies.
        String reply = Backend.start().call(borrower, "loan.order.item.post", "{\"val\":\"" + yuan
                + "\",\"title\":\"装修借款\",\"loanrate\":\"12\",\"interestdaycount\":\"30\",\"loantype\":\"0\"}");
        return new Gson().fromJson(reply, JsonObject.class).getAsJsonObject("resp");
    }
}
