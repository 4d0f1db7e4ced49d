/*
 * Applies a page of the loan reply to LoanMyActivity and does nothing once the activity is
 * finishing. After the spinner stops, a top-level 1006 shows the agreement dialog. On a
 * first-entry result of 1000 it parses the loans, stores the total count and fills the amount and
 * date tips from the reply's totals. It then sets hasMore from the page size and either rebuilds
 * the list for page 0 or, after removing the loading footer, appends. Other results show the
 * message and end the loading state.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.Html;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

class LoanMyResponseCallback implements Response.Listener<ApiResponses> {

    final LoanMyActivity activity;

    LoanMyResponseCallback(LoanMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        // A reply that arrives after the activity began finishing is dropped, so no view or dialog
        // of a closing screen is touched.
        if (!activity.isFinishing()) {
            activity.refreshLayout.setRefreshing(false);
            if (responses.result == 1006) {
                DialogUtil.showAgreementDialog(activity);
            } else {
                ApiResponse response = responses.resps.get(0);
                if (response.result == 1000) {
                    Gson jsonParser = new Gson();
                    JsonObject resp = (JsonObject) response.resp;
                    List<Loan> loanLists;
                    if (!resp.has("loans") || resp.get("loans").isJsonNull()) {
                        loanLists = new ArrayList<>();
                    } else {
                        loanLists = jsonParser.fromJson(resp.getAsJsonArray("loans"), new LoanMyListTypeToken(this).getType());
                    }
                    // sortField receives totalcount, which LoanMyCountToastListener shows in its
                    // toast.
                    activity.sortField = resp.get("totalcount").getAsInt();
                    // Shown in 10000s with its fraction: 125000 gives 12.5.
                    activity.amountView.setText(Html.fromHtml(activity.getString(R.string.loan_my_amount_tip,
                            MoneyFormatter.formatNumber(resp.get("main_val").getAsDouble() / 10000))));
                    // interest_val goes to formatMoney unscaled, without the division by 10000
                    // used for the amount.
                    activity.dateView.setText(Html.fromHtml(activity.getString(R.string.loan_my_date_tip, MoneyFormatter.formatMoney(resp.get("interest_val").getAsDouble()))));
                    // a full page holds 25 items
                    if (loanLists.size() < 25) {
                        // A page of 24 loans turns load-more off, while exactly 25 keeps it on.
                        activity.hasMore = false;
                    } else {
                        activity.hasMore = true;
                    }
                    if (activity.pageNum == 0) {
                        // An empty first page keeps the header with the empty tip, attaches the
                        // empty list and adds an end item flagged true.
                        if (loanLists.size() == 0) {
                            activity.headerView.setText(R.string.loan_history_empty_tip);
                            activity.loanAdapter.setLoans(loanLists);
                            // The adapter is attached again on every first page, after its loans
                            // are set.
                            activity.stickyList.setAdapter(activity.loanAdapter);
                            activity.loanAdapter.addEndItem(true);
                        } else {
                            // A non-empty first page removes headerLayout from the list before the
                            // adapter is attached.
                            activity.stickyList.removeHeaderView(activity.headerLayout);
                            activity.loanAdapter.setLoans(loanLists);
                            activity.stickyList.setAdapter(activity.loanAdapter);
                        }
                    } else {
                        // Later pages remove the footer added by LoanMyLoadMoreListener before
                        // their loans are appended.
                        activity.loanAdapter.removeLoadingFooter();
                        activity.loanAdapter.appendLoans(loanLists);
                    }
                    // The success and failure branches both end with resetLoadingMore.
                    activity.loanAdapter.resetLoadingMore();
                } else {
                    Application.showShortToast(response.msg);
                    // Only a later page, one asked for through load-more, has a loading footer to
                    // remove.
                    if (activity.pageNum != 0) {
                        activity.loanAdapter.removeLoadingFooter();
                    }
                    activity.loanAdapter.resetLoadingMore();
                }
            }
        }
    }
}
