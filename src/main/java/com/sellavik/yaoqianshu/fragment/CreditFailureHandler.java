/*
 * Handles a failed request for FriendFragment by closing its loading dialog, ending both the
 * refresh and load-more indicators on listView, and showing a generic network failure toast.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class CreditFailureHandler implements Response.ErrorListener {

    final FriendFragment fragment;

    CreditFailureHandler(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        Application.showShortToast(R.string.network_request_fail_message);
    }
}
