/*
 * Applies one page of user-search results to SearchActivity. The loading dialog closes and
 * searchButton is re-enabled on every response; result 1006 shows the agreement dialog, and
 * otherwise the first response is read. With result 1000 its JSON gives the users, page count and
 * current page, which decide whether load-more stays on and whether the page replaces or extends
 * the adapter; any other result shows its msg.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

class SearchResultCallback implements Response.Listener<ApiResponses> {

    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.loadingDialog.dismiss();
        activity.searchButton.setEnabled(true);
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse firstResp = responses.resps.get(0);
            // Only the non-1006 path stops the list's refresh and load-more indicators.
            activity.resultList.stopRefresh();
            activity.resultList.stopLoadMore();
            if (firstResp.result == 1000) {
                Gson parser = new Gson();
                JsonObject userListObj = (JsonObject) firstResp.resp;
                int pageCount;
                List<User> users;
                // A missing or JSON-null users field counts as an empty page rather than an error.
                if (!userListObj.has("users") || userListObj.get("users").isJsonNull()) {
                    users = new ArrayList<>();
                } else {
                    users = parser.fromJson(userListObj.getAsJsonArray("users"), new SearchUserListTypeToken(this)
                            .getType());
                }
                // pagecount, curpage and, for a non-empty first page, totalcount must be present,
                // since get returns null for an absent key.
                pageCount = userListObj.get("pagecount").getAsInt();

                // Pages count from 0: with pagecount 3, curpage 1 keeps load-more on and curpage 2
                // turns it off.
                if (userListObj.get("curpage").getAsInt() + 1 < pageCount) {
                    activity.resultList.setPullLoadEnable(true);
                } else {
                    activity.resultList.setPullLoadEnable(false);
                }
                // pageNum 0 means a refresh or new search, so the list is replaced or the empty
                // and reload views shown; a later page is appended.
                if (activity.pageNum == 0) {
                    if (users != null && users.size() > 0) {
                        activity.resultList.setVisibility(View.VISIBLE);
                        activity.emptyView.setVisibility(View.GONE);
                        activity.reloadView.setVisibility(View.GONE);
                        activity.adapter.setItems(users);
                        activity.headerTitle.setText(activity.getString(R.string.search_match) + userListObj.get("totalcount").getAsInt() + activity.getString(R.string.user) + activity.getString(R.string.search_found));

                    } else {
                        activity.resultList.setVisibility(View.GONE);
                        activity.emptyView.setVisibility(View.VISIBLE);
                        activity.reloadView.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.adapter.addItems(users);
                }
            } else {
                Application.showShortToast(firstResp.msg);
            }
        }
    }
}
