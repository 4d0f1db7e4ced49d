/*
 * After a failed network request on the preview screen, dismisses the loading dialog, re-enables
 * the submit button and shows the generic API error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoanPreviewErrorCallback implements Response.ErrorListener {
    final LoanPreviewActivity activity;

    LoanPreviewErrorCallback(LoanPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        activity.submitButton.setEnabled(true);
        Application.showShortToast(R.string.api_error);
    }
}
