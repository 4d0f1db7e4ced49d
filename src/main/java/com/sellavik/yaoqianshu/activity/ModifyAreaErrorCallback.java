/*
 * Error listener for the area submit request; it closes the loading dialog and shows a
 * request-failed toast, leaving the screen open.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class ModifyAreaErrorCallback implements Response.ErrorListener {
    final ModifyAreaActivity activity;

    ModifyAreaErrorCallback(ModifyAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        Application.showShortToast(R.string.request_failed);
    }
}
