package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.api.ResponseCallback;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class CreditHistoryLoadCallback implements ResponseCallback<ApiResponses> {
    final LoanMyCreditHistoryActivity activity;

    CreditHistoryLoadCallback(LoanMyCreditHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponses responses) {
        activity.refreshLayout.setRefreshing(false);
        // A top-level 1006 goes to the login-expired dialog. Otherwise only the first entry of
        // resps is read.
        if (responses.result == 1006) {
            DialogUtil.showLoginExpired(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                com.a.a.j gson = new com.a.a.j();
                com.a.a.y resp = (com.a.a.y) response.resp;
                activity.sortType = resp.a("totalcount").e();
                List<Loan> list;
                // When this check on the loans field holds, an empty list is used instead of
                // parsing it.
                if (resp.a("loans").j()) {
                    list = new ArrayList<>();
                } else {
                    list = gson.a(resp.b("loans"), new CreditHistoryLoanListType(this).b());
                }
                // A page shorter than 25 ends paging. Exactly 25 keeps hasMore true, so the next
                // request may come back empty.
                if (list.size() < 25) {
                    activity.hasMore = false;
                } else {
                    activity.hasMore = true;
                }
                // Page 0 replaces the content and toggles the empty view. Later pages drop the
                // loading row and append.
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
                    activity.historyAdapter.removeLoadingItem();
                    activity.historyAdapter.addItems(list);
                }
                activity.historyAdapter.refreshItems();
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
