package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.a.a.j;
import com.a.a.y;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.sellavik.yaoqianshu.network.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of investors; pull-up paging follows curpage and pagecount.
 */
class InvestorLoadCallback implements ResponseCallback<ApiResponses> {
    final InvestorActivity activity;

    InvestorLoadCallback(InvestorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        // Dismissed before any result check, so every outcome closes the dialog.
        activity.loadingDialog.dismiss();
        if(response.result == 1006) {
            DialogUtil.showLoginDialog(activity);
            return;
        }
        ApiResponse apiResponse = response.resps.get(0);
        if(apiResponse.result == 1000) {
            j gson = new j();
            y json = (y)apiResponse.resp;
            List<Creditor> investors;
            if(json.a("bets").j()) {
                investors = new ArrayList<>();
            }
            else {
                investors = gson.a(json.b("bets"), new InvestorListTypeToken(this).b());
            }
            int pageTotal = json.a("pagecount").e();
            int currentPage = json.a("curpage").e();
            int investorNum = json.a("totalcount").e();
            // Only the investor number comes from this reply; the amount is read from
            // activity.totalCount.
            activity.countText.setText(activity.getString(R.string.investors) + activity.getString(R.string.total)
                    + investorNum + activity.getString(R.string.copy) + activity.getString(R.string.investing_amount)
                    + MoneyFormatter.formatAmount(activity.totalCount));
            // For example, curpage 0 of pagecount 3 enables pull-up load, while curpage 2 of 3
            // disables it.
            if(currentPage + 1 < pageTotal) {
                activity.listView.setPullLoadEnable(true);
            }
            else {
                activity.listView.setPullLoadEnable(false);
            }
            if(activity.pageNum == 0) {
                // An empty or null first page hides the list without replacing the adapter's rows.
                if(investors != null && investors.size() > 0) {
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.adapter.setList(investors);
                }
                else {
                    activity.listView.setVisibility(View.GONE);
                }
            }
            else {
                // Later pages are appended without a null or empty check.
                activity.adapter.addList(investors);
            }
        }
        else {
            Application.toastMessage(apiResponse.msg);
        }
    }
}
