/*
 * Fills InvestDetailActivity from the loan detail reply. The "loan" object is parsed into
 * activity.loan, two formatted totals become the adapter titles, and the "bets" array becomes the
 * list of Invest rows. Envelope result 1006 opens the agreement dialog instead, and any sub-result
 * other than 1000 shows the server message.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Invest;
import com.sellavik.yaoqianshu.entity.Loan;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

class InvestDetailLoadCallback implements Response.Listener<ApiResponses> {
    final InvestDetailActivity activity;

    InvestDetailLoadCallback(InvestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        // A reply that arrives after the activity began finishing is dropped before any view is
        // touched.
        if(activity.isFinishing()) {
            return;
        }
        activity.refreshLayout.setRefreshing(false);
        if(response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
            return;
        }
        ApiResponse apiResponse1 = response.resps.get(0);
        if(apiResponse1.result == 1000) {
            JsonObject loanJson = (JsonObject)apiResponse1.resp;
            Gson gson = new Gson();
            activity.loan = gson.fromJson(loanJson.getAsJsonObject("loan"), Loan.class);
            // The "total_val" and "total_interest" fields must both be present. Each is read as a
            // double and run through formatMoney.
            activity.adapter.setTitles(MoneyFormatter.formatMoney(loanJson.get("total_val").getAsDouble()), MoneyFormatter.formatMoney(loanJson.get("total_interest").getAsDouble()));
            List<Invest> investList;
            // A missing or JSON-null "bets" field gives an empty list rather than null, so
            // setItems always receives a list.
            if(!loanJson.has("bets") || loanJson.get("bets").isJsonNull()) {
                investList = new ArrayList<Invest>();
            }
            else {
                investList = gson.fromJson(loanJson.getAsJsonArray("bets"), new InvestListTypeToken(this).getType());
            }
            // The title is read from activity.loan, which was set above. If "loan" is absent,
            // fromJson yields null and this line fails.
            activity.titleText.setText(activity.loan.loan_title);
            activity.adapter.setLoan(activity.loan);
            activity.adapter.setItems(investList);
            // The adapter is attached only after the loan and the items are set, so its first
            // binding already has the full data.
            activity.recyclerView.setAdapter(activity.adapter);
        }
        else {
            Application.showShortToast(apiResponse1.msg);
        }
    }
}
