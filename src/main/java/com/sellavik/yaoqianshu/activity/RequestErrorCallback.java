/*
 * Network error listener for PhoneActivity. It hides the loading dialog, stops the countdown and
 * returns its button to the idle state, re-enables submit and shows the server-error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class RequestErrorCallback implements Response.ErrorListener {
    final PhoneActivity activity;

    RequestErrorCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        activity.loadingDialog.dismiss();
        activity.countdownButton.cancel();
        activity.countdownButton.onFinish();
        activity.submitButton.setEnabled(true);
        Application.showShortToast(R.string.server_error);
    }
}
