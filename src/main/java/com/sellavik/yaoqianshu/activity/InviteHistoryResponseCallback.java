package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.sellavik.yaoqianshu.network.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class InviteHistoryResponseCallback implements ResponseCallback<ApiResponses> {

    final InviteHistoryActivity activity;

    InviteHistoryResponseCallback(InviteHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        // The dialog is dismissed first so it closes on every outcome, including the login prompt.
        activity.loadingDialog.dismiss();
        // Result 1006 shows the login dialog; any other result requires resps to have at least one
        // entry.
        if (responses.result == 1006) {
            DialogUtil.showLoginDialog(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            activity.inviteList.stopRefresh();
            activity.inviteList.stopLoadMore();
            if (response.result == 1000) {
                Gson jsonParser = new Gson();
                JsonObject resp = (JsonObject) response.resp;
                List<User> inviteLists;
                // When this check is true the list is treated as empty rather than parsed.
                if (resp.a("invites").j()) {
                    inviteLists = new ArrayList<>();
                } else {
                    inviteLists = jsonParser.fromJson(resp.b("invites"), new InviteListTypeToken(this).b());
                }
                int pageCount = resp.a("pagecount").e();
                int curPage = resp.a("curpage").e();
                int totalCount = resp.a("totalcount").e();
                activity.tipView.setText(activity.getString(R.string.invite_history_total) + totalCount + activity.getString(R.string.len_unit));
                // pages are zero-based
                if ((curPage + 1) < pageCount) {
                    // For example, curpage 1 of pagecount 3 leaves load-more on, while curpage 2
                    // turns it off.
                    activity.inviteList.setPullLoadEnable(true);
                } else {
                    activity.inviteList.setPullLoadEnable(false);
                }
                // Page 0 replaces the adapter data and hides the list when it is empty; later
                // pages append.
                if (activity.pageNum == 0) {
                    if (inviteLists != null && inviteLists.size() > 0) {
                        activity.inviteList.setVisibility(View.VISIBLE);
                        activity.inviteAdapter.setData(inviteLists);
                    } else {
                        activity.inviteList.setVisibility(View.GONE);
                    }
                } else {
                    activity.inviteAdapter.addData(inviteLists);
                }
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
