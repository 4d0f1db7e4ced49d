/*
 * Handles a failed list request for CreditEachOtherActivity by dismissing the loading dialog and
 * ending both the refresh and load-more indicators. It then gives back a failed later page's
 * number and shows the generic error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class CreditEachOtherErrorCallback implements Response.ErrorListener {
    final CreditEachOtherActivity activity;

    CreditEachOtherErrorCallback(CreditEachOtherActivity creditEachOtherActivity) {
        this.activity = creditEachOtherActivity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        this.activity.loadingDialog.dismiss();
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        // Only pages after 0 are rolled back; after a failed load of page 3, pageNum returns to 2.
        if (this.activity.pageNum != 0) {
            this.activity.pageNum--;
        }
        Application.showShortToast(R.string.error_info);
    }
}
