/*
 * Wraps a Volley request so the response body is decoded as UTF-8 JSON and turned by Gson into an
 * instance of the caller's chosen class. Volley calls parseNetworkResponse off the main thread,
 * then deliverResponse hands the parsed object to the listener. Errors go to the error listener
 * that the base class keeps. A fullResponse flag is stored for each request: the caller sets it,
 * or it is derived from the HTTP method.
 */
package com.sellavik.yaoqianshu.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

/**
 * 请求数据,返回指定类型的数据
 */
public class TypedRequest<T> extends Request<T> {

    private com.google.gson.Gson gson = new com.google.gson.Gson();

    /** 返回数据的实体 */
    private Class<T> responseType;

    /** 解析完毕后的回调 **/
    private final Response.Listener<T> listener;

    /**
     * True by default only for GET, which Volley numbers 0; the second constructor sets it
     * explicitly.
     */
    private boolean                   fullResponse;

    /**
     * 构造
     * 
     * @param method
     *            请求方式
     * @param url
     *            url地址
     * @param responseType
     *            返回内容类型，比如，String、java bean
     * @param listener
     *            返回完成之后的回调
     * @param errorListener
     *            返回错误回调
     */
    public TypedRequest(int method, String url, Class<T> responseType, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.responseType = responseType;
        this.listener = listener;
        // GET 请求(0)默认开启 fullResponse
        if (method == 0) {
            fullResponse = true;
        }
    }

    public TypedRequest(int method, String url, boolean fullResponse, Class<T> responseType, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.responseType = responseType;
        this.fullResponse = fullResponse;
        this.listener = listener;
    }

    /**
     * 解析返回的网络数据
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        try {
            // The body is always decoded as UTF-8, whatever charset the response declares.
            // fullResponse picks a branch, but both branches use parseCacheHeaders.
            String json = new String(response.data, "UTF-8");
            if (fullResponse) {
                result = Response.success(gson.fromJson(json, responseType), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
            } else {
                result = Response.success(gson.fromJson(json, responseType), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            // Only an unknown charset name lands here, and it is wrapped so Volley reports it
            // through the error listener.
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    protected void deliverResponse(T response) {
        // With a null listener the parsed result is simply dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
