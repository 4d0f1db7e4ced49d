/*
 * Error listener for the card list request; it stops the refresh spinner and shows a
 * request-failed toast, leaving the shown card details unchanged.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class ManagingBankCardLoadErrorCallback implements Response.ErrorListener {
    final ManagingBankCardActivity activity;

    ManagingBankCardLoadErrorCallback(ManagingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.refreshLayout.setRefreshing(false);
        Application.showShortToast(R.string.request_failed);
    }
}
