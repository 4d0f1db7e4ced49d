package com.sellavik.yaoqianshu.net;

import com.sellavik.yaoqianshu.f.m;
import com.sellavik.yaoqianshu.f.o;
import com.sellavik.yaoqianshu.f.p;
import com.sellavik.yaoqianshu.f.t;
import com.sellavik.yaoqianshu.f.u;
import com.sellavik.yaoqianshu.f.v;

import java.io.UnsupportedEncodingException;

/**
 * 请求数据,返回指定类型的数据
 */
public class TypedRequest<T> extends p<T> {

    /**
     * One instance per request; only the response method below uses it.
     */
    private com.a.a.j gson = new com.a.a.j();

    /** 返回数据的实体 */
    private Class<T> responseType;

    /** 解析完毕后的回调 **/
    private final v<T> listener;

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
    public TypedRequest(int method, String url, Class<T> responseType, v<T> listener, u errorListener) {
        super(method, url, errorListener);
        this.responseType = responseType;
        this.listener = listener;
        // GET 请求(0)默认开启 fullResponse
        if (method == 0) {
            fullResponse = true;
        }
    }

    /**
     * Takes fullResponse as given. Unlike the other constructor, method 0 does not force it on.
     */
    public TypedRequest(int method, String url, boolean fullResponse, Class<T> responseType, v<T> listener, u errorListener) {
        super(method, url, errorListener);
        this.responseType = responseType;
        this.fullResponse = fullResponse;
        this.listener = listener;
    }

    /**
     * 解析返回的网络数据
     */
    @Override
    protected t<T> a(m response) {
        t<T> result;
        try {
            // The body is always decoded as UTF-8, whatever charset the response declares.
            // fullResponse only decides whether j.b or j.a receives the response.
            String json = new String(response.b, "UTF-8");
            if (fullResponse) {
                result = t.a(gson.a(json, responseType), com.sellavik.yaoqianshu.f.a.j.b(response));
            } else {
                result = t.a(gson.a(json, responseType), com.sellavik.yaoqianshu.f.a.j.a(response));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            result = t.a(new o(e));
        }
        return result;
    }

    @Override
    protected void a(T response) {
        // With no listener the parsed result is dropped.
        if (listener != null) {
            listener.a(response);
        }
    }
}
