/*
 * Serves as the failure handler for every request the activity sends. Whatever the error, it
 * closes the loading dialog and shows the no-network toast.
 */
package com.sellavik.yaoqianshu.wxapi;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class AuthErrorCallback implements Response.ErrorListener {
    final WXEntryActivity activity;

    AuthErrorCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        Application.showShortToast(R.string.no_network);
    }
}
