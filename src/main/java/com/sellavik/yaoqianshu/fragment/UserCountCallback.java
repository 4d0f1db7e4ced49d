/*
 * Applies a user reply for FriendFragment. When the fragment is attached, it closes the loading
 * dialog and opens the agreement dialog on a top-level 1006. On an inner 1000 it parses the first
 * response into a User, saves it with Application.saveUserInfo, and shows three credit counts in
 * the fragment's count views. Other results show the message as a toast.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class UserCountCallback implements Response.Listener<ApiResponses> {

    final FriendFragment fragment;

    UserCountCallback(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponses response) {
        // Replies that arrive while getActivity() is null or isAdded() is false are dropped here, before
        // loadingDialog is touched.
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        fragment.loadingDialog.dismiss();

        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(fragment.getActivity());
            return;
        }
        ApiResponse apiResponse = response.resps.get(0);

        if (apiResponse.result == 1000) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Gson fills User from the reply's fields. A count missing from the reply keeps the
            // int default 0, so its view shows "0".
            User user = gson.fromJson(apiResponse.resp, User.class);

            Application.saveUserInfo(user);

            fragment.pendingCountView.setText(String.valueOf(user.creditothercount));
            fragment.alreadyCountView.setText(String.valueOf(user.creditmecount));
            fragment.eachOtherCountView.setText(String.valueOf(user.crediteachothercount));
        } else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
