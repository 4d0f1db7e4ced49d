/*
 * Handles a failed warranty-list request for CreditorActivity by closing the loading dialog and
 * stopping both pull indicators. It then steps back a failed later page and shows the error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class CreditorErrorCallback implements Response.ErrorListener {
    final CreditorActivity activity;

    CreditorErrorCallback(CreditorActivity creditorActivity) {
        this.activity = creditorActivity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        this.activity.loadingDialog.dismiss();
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        // Page 0 is left alone, so pageNumber never goes negative; a failed page 1 returns it to
        // 0.
        if (this.activity.pageNumber != 0) {
            this.activity.pageNumber--;
        }
        Application.showShortToast(R.string.error_info);
    }
}
