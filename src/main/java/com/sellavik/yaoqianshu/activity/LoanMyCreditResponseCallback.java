/*
 * Applies a page of the credit loan reply to LoanMyCreditActivity. The refresh spinner stops
 * first, and a top-level 1006 shows the agreement dialog. On a first-entry result of 1000 the
 * total count is stored, the loans array is parsed, and hasMore is set from the page size. The
 * page then either replaces the list or, after the loading footer is removed, is appended. Other
 * results show the server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class LoanMyCreditResponseCallback implements Response.Listener<ApiResponses> {

    final LoanMyCreditActivity activity;

    LoanMyCreditResponseCallback(LoanMyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.refreshLayout.setRefreshing(false);
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                Gson jsonParser = new Gson();
                JsonObject resp = (JsonObject) response.resp;
                // totalCount is read before parsing and kept for the scroll listener's count
                // toast; it must be present in the reply.
                activity.totalCount = resp.get("totalcount").getAsInt();
                List<Loan> loanLists;
                // A missing or JSON-null loans field is treated as an empty page.
                if (!resp.has("loans") || resp.get("loans").isJsonNull()) {
                    loanLists = new ArrayList<>();
                } else {
                    loanLists = jsonParser.fromJson(resp.getAsJsonArray("loans"), new LoanMyCreditListTypeToken(this).getType());
                }
                // a full page holds 25 items
                if (loanLists.size() < 25) {
                    // A page of 24 or fewer loans, an empty one included, turns hasMore off, while
                    // exactly 25 keeps it on.
                    activity.hasMore = false;
                } else {
                    activity.hasMore = true;
                }
                if (activity.pageNum == 0) {
                    // An empty first page shows countView in place of the list.
                    if (loanLists.size() == 0) {
                        activity.countView.setVisibility(View.VISIBLE);
                        activity.recyclerView.setVisibility(View.GONE);
                    } else {
                        activity.countView.setVisibility(View.GONE);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                        activity.loanAdapter.setItems(loanLists);
                    }
                } else {
                    // For later pages the loading footer is removed before the new loans are
                    // added.
                    activity.loanAdapter.removeLoadingFooter();
                    activity.loanAdapter.addItems(loanLists);
                }
                // finishLoading ends the adapter's loading state for the first page and for later
                // pages alike.
                activity.loanAdapter.finishLoading();
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
