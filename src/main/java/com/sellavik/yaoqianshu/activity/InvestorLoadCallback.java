/*
 * Applies one page of the investor list reply to InvestorActivity. The loading dialog is closed,
 * and the count line is built from "totalcount" and the activity's totalCount amount. Load-more is
 * enabled only while pages remain. Page 0 then replaces the list, and later pages append to it.
 * Envelope result 1006 opens the agreement dialog, and a failed sub-result shows the server
 * message.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Invest;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

class InvestorLoadCallback implements Response.Listener<ApiResponses> {
    final InvestorActivity activity;

    InvestorLoadCallback(InvestorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        activity.loadingDialog.dismiss();
        if(response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
            return;
        }
        ApiResponse apiResponse = response.resps.get(0);
        if(apiResponse.result == 1000) {
            Gson gson = new Gson();
            JsonObject json = (JsonObject)apiResponse.resp;
            List<Invest> investors;
            // A missing or JSON-null "bets" field gives an empty list, so the later branches never
            // receive null.
            if(!json.has("bets") || json.get("bets").isJsonNull()) {
                investors = new ArrayList<>();
            }
            else {
                investors = gson.fromJson(json.getAsJsonArray("bets"), new InvestorListTypeToken(this).getType());
            }
            int pageTotal = json.get("pagecount").getAsInt();
            int currentPage = json.get("curpage").getAsInt();
            int investorNum = json.get("totalcount").getAsInt();
            activity.countText.setText(activity.getString(R.string.investors) + activity.getString(R.string.total)
                    + investorNum + activity.getString(R.string.copy) + activity.getString(R.string.investing_amount)
                    + MoneyFormatter.formatMoney(activity.totalCount));
            // With pagecount 3, curpage 0 and 1 pass 1 < 3 and 2 < 3 and keep load-more on.
            // Curpage 2 fails 3 < 3 and turns it off.
            if(currentPage + 1 < pageTotal) {
                activity.listView.setPullLoadEnable(true);
            }
            else {
                activity.listView.setPullLoadEnable(false);
            }
            if(activity.pageNum == 0) {
                if(investors != null && investors.size() > 0) {
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.adapter.setItems(investors);
                }
                else {
                    // An empty first page hides the list view, and the adapter's items are not
                    // changed.
                    activity.listView.setVisibility(View.GONE);
                }
            }
            else {
                // Later pages append even when they are empty, since investors is never null here.
                activity.adapter.addItems(investors);
            }
        }
        else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
