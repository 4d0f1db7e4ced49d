/*
 * Fills the credit history list from a paged server reply. The spinner stops first, and a 1006
 * result shows the agreement dialog. A 1000 result stores totalcount and parses the loans array,
 * treating a missing or JSON-null array as empty. On pageNum 0 the adapter's items are replaced,
 * or countView takes the list's place when the page is empty; later pages drop the loading footer
 * and append. Any other result shows the server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class CreditHistoryLoadCallback implements Response.Listener<ApiResponses> {
    final LoanMyCreditHistoryActivity activity;

    CreditHistoryLoadCallback(LoanMyCreditHistoryActivity activity) {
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
                com.google.gson.Gson gson = new com.google.gson.Gson();
                com.google.gson.JsonObject resp = (com.google.gson.JsonObject) response.resp;
                activity.totalCount = resp.get("totalcount").getAsInt();
                List<Loan> list;
                if (!resp.has("loans") || resp.get("loans").isJsonNull()) {
                    list = new ArrayList<>();
                } else {
                    list = gson.fromJson(resp.getAsJsonArray("loans"), new CreditHistoryLoanListType(this).getType());
                }
                // Pages hold 25 loans: 24 ends paging, while exactly 25 leaves hasMore true even
                // if the next page turns out empty.
                if (list.size() < 25) {
                    activity.hasMore = false;
                } else {
                    activity.hasMore = true;
                }
                if (activity.pageNum == 0) {
                    if (list.size() == 0) {
                        activity.countView.setVisibility(View.VISIBLE);
                        activity.recyclerView.setVisibility(View.GONE);
                    } else {
                        activity.countView.setVisibility(View.GONE);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                        activity.historyAdapter.setItems(list);
                    }
                } else {
                    activity.historyAdapter.removeLoadingFooter();
                    activity.historyAdapter.addItems(list);
                }
                // Ends the adapter's loading state on both the first-page and later-page paths, so
                // another load can start.
                activity.historyAdapter.finishLoading();
            } else {
                Application.showShortToast(response.msg);
                // Only pages after the first had a footer added, so it is removed only then.
                if (activity.pageNum != 0) {
                    activity.historyAdapter.removeLoadingFooter();
                }
                activity.historyAdapter.finishLoading();
            }
        }
    }
}
