/*
 * Applies a page of the invite history reply to InviteHistoryActivity. After the loading dialog
 * closes, a top-level 1006 shows the agreement dialog; otherwise the first entry decides. On 1000
 * the invites array is parsed into User objects, and the total label and the load-more switch are
 * set from the paging fields. The page then either replaces or extends the adapter's items,
 * depending on pageNum. Other results show the server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class InviteHistoryResponseCallback implements Response.Listener<ApiResponses> {

    final InviteHistoryActivity activity;

    InviteHistoryResponseCallback(InviteHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.loadingDialog.dismiss();
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            activity.inviteList.stopRefresh();
            activity.inviteList.stopLoadMore();
            if (response.result == 1000) {
                Gson jsonParser = new Gson();
                JsonObject resp = (JsonObject) response.resp;
                List<User> inviteLists;
                // A missing or JSON-null invites field becomes an empty list, so this branch never
                // hands null on.
                if (!resp.has("invites") || resp.get("invites").isJsonNull()) {
                    inviteLists = new ArrayList<>();
                } else {
                    // InviteListTypeToken carries the generic List<User> type, which Gson needs to
                    // build User elements.
                    inviteLists = jsonParser.fromJson(resp.getAsJsonArray("invites"), new InviteListTypeToken(this).getType());
                }
                // pagecount, curpage and totalcount are read without checks, so each must be
                // present in the reply.
                int pageCount = resp.get("pagecount").getAsInt();
                int curPage = resp.get("curpage").getAsInt();
                int totalCount = resp.get("totalcount").getAsInt();
                // The label is the prefix resource, then the number, then the unit resource; a
                // total of 7 puts 7 between the two texts.
                activity.tipView.setText(activity.getString(R.string.invite_history_total) + totalCount + activity.getString(R.string.len_unit));
                // pages are zero-based
                if ((curPage + 1) < pageCount) {
                    // With pageCount 3, curpage 1 keeps load-more on (2 < 3), while curpage 2
                    // turns it off.
                    activity.inviteList.setPullLoadEnable(true);
                } else {
                    activity.inviteList.setPullLoadEnable(false);
                }
                // pageNum 0 means a fresh load or a refresh, so the list is replaced; any later
                // page is appended.
                if (activity.pageNum == 0) {
                    if (inviteLists != null && inviteLists.size() > 0) {
                        activity.inviteList.setVisibility(View.VISIBLE);
                        activity.inviteAdapter.setItems(inviteLists);
                    } else {
                        // An empty first page hides the list instead of showing it empty.
                        activity.inviteList.setVisibility(View.GONE);
                    }
                } else {
                    activity.inviteAdapter.addItems(inviteLists);
                }
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
