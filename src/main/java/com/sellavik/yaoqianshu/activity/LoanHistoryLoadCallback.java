/*
 * Renders one page of the loan history reply, and touches nothing once the activity is finishing.
 * A 1006 result shows the agreement dialog. A 1000 result parses loans (a missing or JSON-null
 * array counts as empty), stores totalcount, fills the two footer totals and sets hasMore. Any
 * other result shows the server message. Page 0 replaces the adapter's loans and reattaches it to
 * listView; later pages drop the loading footer and append. Every path resets the adapter's
 * loading-more flag.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.Html;

import com.sellavik.yaoqianshu.R;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

class LoanHistoryLoadCallback implements Response.Listener<ApiResponses> {
    final LoanMyHistoryActivity activity;

    LoanHistoryLoadCallback(LoanMyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        // Replies can arrive after the user leaves; skipping them keeps a finishing activity's
        // views unchanged, including the spinner.
        if (!activity.isFinishing()) {
            activity.refreshLayout.setRefreshing(false);
            if (responses.result == 1006) {
                DialogUtil.showAgreementDialog(activity);
                // A footer exists only for pages past 0, added by the load-more listener, so only
                // then is it removed.
                if (activity.pageNum != 0) {
                    activity.historyAdapter.removeLoadingFooter();
                }
                activity.historyAdapter.resetLoadingMore();
            } else {
                ApiResponse response = responses.resps.get(0);
                if (response.result == 1000) {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    com.google.gson.JsonObject resp = (com.google.gson.JsonObject) response.resp;
                    List<Loan> list;
                    if (!resp.has("loans") || resp.get("loans").isJsonNull()) {
                        list = new ArrayList<>();
                    } else {
                        list = gson.fromJson(resp.getAsJsonArray("loans"), new LoanHistoryLoanListType(this).getType());
                    }
                    // The count toast shows totalCount.
                    activity.totalCount = resp.get("totalcount").getAsInt();
                    // main_val is shown in 10000s with its fraction: 125000 gives 12.5.
                    activity.footerLeftText.setText(
                            Html.fromHtml(activity.getString(R.string.footer_main_val, MoneyFormatter.formatNumber(resp.get("main_val").getAsDouble() / 10000)))
                    );
                    // interest_val goes to formatMoney as is, unlike main_val, which is first
                    // divided by 10000.
                    activity.footerRightText.setText(
                            Html.fromHtml(activity.getString(R.string.footer_interest_val, MoneyFormatter.formatMoney(resp.get("interest_val").getAsDouble())))
                    );
                    // Page size is 25: 24 loans means no further page, while 25 keeps load-more
                    // armed.
                    if (list.size() < 25) {
                        activity.hasMore = false;
                    } else {
                        activity.hasMore = true;
                    }
                    if (activity.pageNum == 0) {
                        if (list.size() == 0) {
                            activity.headerText.setText(R.string.list_empty_loan);
                            activity.historyAdapter.setLoans(list);
                            activity.listView.setAdapter(activity.historyAdapter);
                            // An empty first page shows the empty-list text in headerText and adds
                            // an end item; the header view is not added.
                            activity.historyAdapter.addEndItem(true);
                        } else {
                            // addHeaderView is called only when headerView has no parent, so
                            // refreshes do not attach it twice.
                            if (activity.headerView.getParent() == null) {
                                activity.listView.addHeaderView(activity.headerView);
                            }
                            activity.historyAdapter.setLoans(list);
                            activity.listView.setAdapter(activity.historyAdapter);
                        }
                    } else {
                        activity.historyAdapter.removeLoadingFooter();
                        activity.historyAdapter.appendLoans(list);
                    }
                    activity.historyAdapter.resetLoadingMore();
                } else {
                    Application.showShortToast(response.msg);
                    if (activity.pageNum != 0) {
                        activity.historyAdapter.removeLoadingFooter();
                    }
                    activity.historyAdapter.resetLoadingMore();
                }
            }
        }
    }
}
