/*
 * Typed request for ApiResponses that sends the interface name as form parameter c for any method
 * other than GET; GET requests carry the name in the URL instead.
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
final class ApiGetRequest extends TypedRequest<ApiResponses> {

    final int requestType;
    final String apiName;

    ApiGetRequest(int method, String url, Class responseType, Response.Listener listener, Response.ErrorListener errorListener, int requestType, String apiName) {
        super(method, url, responseType, listener, errorListener);
        this.requestType = requestType;
        this.apiName = apiName;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley numbers GET as 0, and its default getParams adds no parameters, which suits a GET
        // whose name is already in the query string.
        if (requestType == 0) {
            return super.getParams();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("c", apiName);
        return params;
    }
}
