package com.sellavik.yaoqianshu.util;

import android.content.Context;

import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiRequest;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.f.s;
import com.sellavik.yaoqianshu.f.u;
import com.sellavik.yaoqianshu.f.v;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求服务器接口的工具类
 */
public class ApiClient {

    private static s requestQueue;

    /**
     * Must run before any request; until then getQueue throws IllegalStateException.
     */
    public static void init(Context context) {
        requestQueue = com.sellavik.yaoqianshu.f.a.o.a(context);
    }

    public static s getQueue() {
        if (requestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }
        return requestQueue;
    }

    /**
     * 构建http请求
     */
    public static void sendRequest(int method, String idiom, v callback, u errorCallback) {
        // method serves both as the HTTP method and as requestType, which decides how idiom is
        // sent.
        ApiGetRequest request = new ApiGetRequest(method, AppConfig.buildApiUrl(method, idiom), ApiResponses.class, callback, errorCallback, method, idiom);
        getQueue().a(request);
    }

    /**
     * flag sets fullResponse explicitly instead of deriving it from method.
     */
    public static void sendRequestFlagged(int method, boolean flag, String idiom, v callback, u errorCallback) {
        ApiPostRequest request = new ApiPostRequest(method, AppConfig.buildApiUrl(method, idiom), flag, ApiResponses.class, callback, errorCallback, method, idiom);
        getQueue().a(request);
    }

    /**
     * Wraps the given Api entries, possibly none, in one ApiRequest with requestId and returns the
     * string from gson.a.
     */
    public static String buildRequestBody(int requestId, Api ...api) {
        List<Api> list = new ArrayList<>();
        for (Api a : api) {
            list.add(a);
        }
        ApiRequest request = new ApiRequest(requestId, list);
        com.a.a.j gson = new com.a.a.j();
        return gson.a(request);
    }
}
