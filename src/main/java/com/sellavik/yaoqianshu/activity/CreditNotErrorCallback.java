package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class CreditNotErrorCallback implements Response.ErrorListener {
    final CreditNotActivity activity;

    CreditNotErrorCallback(CreditNotActivity creditNotActivity) {
        this.activity = creditNotActivity;
    }

    /**
     * Dismisses the loading dialog so it does not stay up, ends both list indicators and gives back a
     * failed later page's number, then shows the generic error toast.
     */
    @Override
    public void onErrorResponse(VolleyError apiError) {
        this.activity.loadingDialog.dismiss();
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        if (this.activity.pageNum != 0) {
            this.activity.pageNum--;
        }
        Application.showShortToast(R.string.error_info);
    }
}
