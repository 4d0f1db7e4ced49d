/*
 * Holds one shared Volley queue and builds API requests whose responses parse into ApiResponses.
 * init must run before getQueue or either send method, or those throw IllegalStateException. The
 * HTTP method decides the URL, through AppConfig.buildApiUrl, and also whether the interface name
 * travels in the query or as a form parameter.
 */
package com.sellavik.yaoqianshu.util;

import android.content.Context;

import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiRequest;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求服务器接口的工具类
 */
public class ApiClient {

    private static RequestQueue requestQueue;

    public static void init(Context context) {
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
    }

    public static RequestQueue getQueue() {
        if (requestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }
        return requestQueue;
    }

    /**
     * 构建http请求
     */
    public static void sendRequest(int method, String idiom, Response.Listener callback, Response.ErrorListener errorCallback) {
        // method is passed twice, as the HTTP verb and as requestType, which picks the parameter
        // style in getParams.
        ApiGetRequest request = new ApiGetRequest(method, AppConfig.buildApiUrl(method, idiom), ApiResponses.class, callback, errorCallback, method, idiom);
        getQueue().add(request);
    }

    public static void sendRequestFlagged(int method, boolean flag, String idiom, Response.Listener callback, Response.ErrorListener errorCallback) {
        ApiPostRequest request = new ApiPostRequest(method, AppConfig.buildApiUrl(method, idiom), flag, ApiResponses.class, callback, errorCallback, method, idiom);
        getQueue().add(request);
    }

    /**
     * Wraps the given Api entries, in order, together with the request id in an ApiRequest and
     * serializes it with Gson; passing no entries gives an empty list.
     */
    public static String buildRequestBody(int requestId, Api ...api) {
        List<Api> list = new ArrayList<>();
        for (Api a : api) {
            list.add(a);
        }
        ApiRequest request = new ApiRequest(requestId, list);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.toJson(request);
    }
}
