/*
 * Error listener for the unbind request; it only shows a request-failed toast and leaves the card
 * management screen open.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class ManagingBankCardUnbindErrorCallback implements Response.ErrorListener {
    final ManagingBankCardUnbindListener parent;

    ManagingBankCardUnbindErrorCallback(ManagingBankCardUnbindListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Application.showShortToast(R.string.request_failed);
    }
}
