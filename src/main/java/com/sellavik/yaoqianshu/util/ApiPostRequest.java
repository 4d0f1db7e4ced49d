/*
 * Same as ApiGetRequest, except that the caller's flag sets fullResponse directly instead of it
 * being derived from the method.
 */
package com.sellavik.yaoqianshu.util;

import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.net.TypedRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * GET 请求沿用父类参数，其余请求以参数 c 传递接口名
 */
final class ApiPostRequest extends TypedRequest<ApiResponses> {

    final int requestType;
    final String apiName;

    ApiPostRequest(int method, String url, boolean flag, Class responseType, Response.Listener listener, Response.ErrorListener errorListener, int requestType, String apiName) {
        super(method, url, flag, responseType, listener, errorListener);
        this.requestType = requestType;
        this.apiName = apiName;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // For GET (0) the base parameters are used; otherwise the body carries only c, and since
        // non-GET URLs are the bare apiUrl, this is how the interface name reaches the server.
        if (requestType == 0) {
            return super.getParams();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("c", apiName);
        return params;
    }
}
