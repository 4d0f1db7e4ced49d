/*
 * Network error listener for ReleaseLoanActivity. It hides the loading dialog, re-enables the
 * submit button so the user can send again and shows the server-error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class ReleaseLoanErrorCallback implements Response.ErrorListener {
    final ReleaseLoanActivity activity;

    ReleaseLoanErrorCallback(ReleaseLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        activity.loadingDialog.dismiss();
        activity.submitButton.setEnabled(true);
        Application.showShortToast(R.string.server_error);
    }
}
