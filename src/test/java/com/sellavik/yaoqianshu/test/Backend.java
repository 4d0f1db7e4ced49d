/*
 * Keeps one stub backend server for the whole test run and points every AppConfig URL at it, so
 * the app under test talks only to that server. Tests call start in setUp, newPhone for unused
 * accounts, loginAs to plant an app session, and waitFor to pump the main looper while replies
 * arrive.
 */
package com.sellavik.yaoqianshu.test;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.User;
import com.sellavik.yaoqianshu.util.AppConfig;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stub backend shared by the tests and the start: started once, with AppConfig's URLs pointed
 * at it.
 */
public final class Backend {

    private static final AtomicInteger PHONES = new AtomicInteger();
    /**
     * Static, so it outlives each test class and is shared by every caller of start.
     */
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() throws Exception {
        // Checked inside the synchronized method, so concurrent first calls cannot start two
        // servers. The URLs below are rewritten on every call, not only the first.
        if (server == null) {
            server = BackendServer.start();
        }
        String base = server.baseUrl();
        AppConfig.apiUrl = base + "/api";
        AppConfig.apiUrlFormat = base + "/api?c={0}";
        AppConfig.serverUrl = base + "/";
        AppConfig.weChatApiUrl = base;
        AppConfig.oauthJumpUrl = base + "/oauth/jump?sourceid=";
        AppConfig.agreementUrl = base + "/agreement.html";
        AppConfig.borrowInfoUrl = base + "/brrow_information.html";
        AppConfig.contactUrl = base + "/contact.html";
        AppConfig.appDownloadUrl = base + "/download";
        AppConfig.guideUrl = base;
        AppConfig.webUrl = base;
        return server;
    }

    /** A phone number that no test of this run has used yet. */
    public static String newPhone() {
        // Zero-pads the counter to eight digits after the prefix, so the first call yields 135
        // followed by 00000001.
        return String.format("135%08d", PHONES.incrementAndGet());
    }

    /** Stores a session for the phone as a login does; the server registers a new phone. */
    public static User loginAs(String phone) throws Exception {
        JsonObject reply = new Gson().fromJson(start().login(phone), JsonObject.class);
        User user = new Gson().fromJson(reply.get("user"), User.class);
        // A reply without sessionkey fails here with a NullPointerException before anything is
        // stored.
        Application.setToken(reply.get("sessionkey").getAsString());
        Application.saveUserInfo(user);
        return user;
    }

    /** Runs the main looper until the condition holds, as Volley delivers on the main thread. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each idle, so a condition already true returns at once.
        // Otherwise the looper is idled and the thread sleeps 10 ms so background threads can
        // deliver, until the 10-second deadline runs out.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
