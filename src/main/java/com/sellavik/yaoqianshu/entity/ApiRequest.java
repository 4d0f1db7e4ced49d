/*
 * Builds the request envelope that wraps a list of Api calls with the current user's id and
 * session key, the app version and the device model and OS release.
 */
package com.sellavik.yaoqianshu.entity;

import android.os.Build;

import com.sellavik.yaoqianshu.activity.Application;

import java.util.List;

public class ApiRequest {
    public int count;
    public int source;// android：1
    public String uid;
    public String sessionkey;
    public String v;// 版本号
    public String model;// 客户端型号
    public String system;// 客户端系统
    public List<Api> reqs;

    /**
     * count is stored as given, and nothing here checks it against reqs.size().
     */
    public ApiRequest(int count, List<Api> reqs) {
        this.count = count;
        this.reqs = reqs;
        source = 1;
        // A missing user id or token becomes an empty string, so these fields are never null.
        uid = Application.getUserId() == null ? "" : Application.getUserId();
        sessionkey = Application.getToken() == null ? "" : Application.getToken();
        v = Application.getVersionName();
        model = Build.MODEL;
        system = Build.VERSION.RELEASE;
    }
}
