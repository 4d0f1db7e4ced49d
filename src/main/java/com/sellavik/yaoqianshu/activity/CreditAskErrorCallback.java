/*
 * Handles a failed list request for CreditAskActivity by closing the loading dialog and stopping
 * both pull indicators. It then rolls back a failed later page and shows the generic error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class CreditAskErrorCallback implements Response.ErrorListener {
    final CreditAskActivity activity;

    CreditAskErrorCallback(CreditAskActivity creditAskActivity) {
        this.activity = creditAskActivity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        this.activity.loadingDialog.dismiss();
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        // Page 0 is never decremented, so pageNum stays at zero or above; a failed load of page 2
        // leaves pageNum at 1, the last page that loaded.
        if (this.activity.pageNum != 0) {
            this.activity.pageNum--;
        }
        Application.showShortToast(R.string.error_info);
    }
}
