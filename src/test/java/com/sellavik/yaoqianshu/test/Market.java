/*
 * Sets up the other side of the loan market on the stub backend. user registers a phone at level 1
 * with a given balance. loan has one user credit another with 10000, then has the credited user
 * post a 10000 loan over 90 days, and returns the post's resp entry.
 */
package com.sellavik.yaoqianshu.test;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import backend.BackendServer;

/** The loan market's side: users and the loans other users apply for, set up on the stub backend. */
public final class Market {

    private Market() {
    }

    public static JsonObject call(String phone, String api, String params) throws Exception {
        // Parses the raw reply text; callers read fields such as resp from the result.
        return new Gson().fromJson(Backend.start().call(phone, api, params), JsonObject.class);
    }

    /** A verified user with a balance; returns the user's id. */
    public static String user(String phone, double balance) throws Exception {
        BackendServer server = Backend.start();
        JsonObject reply = new Gson().fromJson(server.login(phone), JsonObject.class);
        // Level 1 is set the same way Borrowing marks a borrower as verified.
        server.setLevel(phone, 1);
        server.setBalance(phone, balance);
        return reply.getAsJsonObject("user").get("userid").getAsString();
    }

    /** Another user applies for a loan of 10000 yuan, credited first by a guarantor; returns the loan's reply. */
    public static JsonObject loan(String borrower, String guarantor, String title) throws Exception {
        // This logs the borrower in on the server, so any app session stored for that phone
        // lapses.
        String id = user(borrower, 0);
        user(guarantor, 0);
        call(guarantor, "credit.common.action.post", "{\"targetuserid\":\"" + id + "\",\"creditval\":\"10000\"}");
        JsonObject reply = call(borrower, "loan.order.item.post", "{\"val\":\"10000.0\",\"loantype\":\"0\","
                + "\"loanrate\":\"12\",\"interestdaycount\":\"90\",\"title\":\"" + title + "\"}");
        return reply.getAsJsonObject("resp");
    }
}
