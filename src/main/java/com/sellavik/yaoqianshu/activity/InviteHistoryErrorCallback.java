/*
 * Network-failure handler for the invite history request: it closes the loading dialog, ends both
 * pull states of the list and shows a network error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class InviteHistoryErrorCallback implements Response.ErrorListener {

    final InviteHistoryActivity activity;

    InviteHistoryErrorCallback(InviteHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        activity.inviteList.stopRefresh();
        activity.inviteList.stopLoadMore();
        // Undoes the load-more increment, so the next load-more asks for the same page; page 0
        // stays at 0.
        if (activity.pageNum != 0) {
            activity.pageNum--;
        }
        Application.showShortToast(R.string.error_network);
    }
}
