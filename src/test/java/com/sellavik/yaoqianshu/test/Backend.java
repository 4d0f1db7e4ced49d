package com.sellavik.yaoqianshu.test;

import android.os.Looper;

import com.sellavik.yaoqianshu.util.AppConfig;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stub backend shared by the tests and the start: started once, with AppConfig's URLs pointed
 * at it.
 */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = BackendServer.start();
        }
        String base = server.baseUrl();
        AppConfig.apiUrl = base + "/api";
        AppConfig.apiUrlFormat = base + "/api?c={0}";
        return server;
    }

    /** Runs the main looper until the condition holds, as Volley delivers on the main thread. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
