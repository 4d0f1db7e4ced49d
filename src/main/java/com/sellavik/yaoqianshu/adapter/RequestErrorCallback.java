/*
 * Volley error handler for requests from CreditorProfileAdapter: every error, whatever its kind,
 * shows the same short data-load failure toast.
 */
package com.sellavik.yaoqianshu.adapter;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class RequestErrorCallback implements Response.ErrorListener {

    final CreditorProfileAdapter adapter;

    RequestErrorCallback(CreditorProfileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Application.showShortToast(R.string.login_get_data_fail);
    }

}
