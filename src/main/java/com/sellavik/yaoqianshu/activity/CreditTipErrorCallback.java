/*
 * Shows the generic error toast when a CreditTipActivity request fails; no dialog, list or button
 * state is touched.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class CreditTipErrorCallback implements Response.ErrorListener {
    final CreditTipActivity activity;

    CreditTipErrorCallback(CreditTipActivity creditTipActivity) {
        this.activity = creditTipActivity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        Application.showShortToast(R.string.error_info);
    }
}
