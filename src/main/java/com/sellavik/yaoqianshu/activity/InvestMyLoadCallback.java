package com.sellavik.yaoqianshu.activity;

import android.text.Html;

import com.a.a.j;
import com.a.a.y;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Invest;
import com.sellavik.yaoqianshu.network.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies one page of the user's invests. Page 0 replaces the list and later pages append.
 */
class InvestMyLoadCallback implements ResponseCallback<ApiResponses> {
    final InvestMyActivity activity;

    InvestMyLoadCallback(InvestMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        // Dropped once the screen is finishing, so views of a closing activity are not touched.
        if(activity.isFinishing()) {
            return;
        }
        activity.refreshLayout.setRefreshing(false);
        // 1006 only opens the login dialog; the body is not read.
        if(response.result == 1006) {
            DialogUtil.showLoginDialog(activity);
        }
        else {
            ApiResponse apiResponse = response.resps.get(0);
            if(apiResponse.result == 1000) {
                j gson = new j();
                y json = (y)apiResponse.resp;
                List<Invest> investList;
                if(json.a("bets").j()) {
                    investList = new ArrayList<Invest>();
                }
                else {
                    investList = gson.a(json.b("bets"), new InvestMyListTypeToken(this).b());
                }
                // totalcount feeds the total-count toast; bets_total and interest_val fill the two
                // summary lines.
                activity.pageTotal = json.a("totalcount").e();
                activity.summaryText.setText(Html.fromHtml(activity.getString(R.string.amends, MoneyFormatter.formatAmountText(json.a("bets_total").c()))));
                activity.statusText.setText(Html.fromHtml(activity.getString(R.string.amends, MoneyFormatter.formatAmountText(json.a("interest_val").c()))));
                // A page shorter than 25 counts as the last one. 25 rows enable load-more; 24 or 0
                // disable it.
                if(investList.size() < 25) {
                    activity.loading = false;
                }
                else {
                    activity.loading = true;
                }
                if(activity.pageNum == 0) {
                    // An empty first page writes the none-result text into headerTitle and keeps
                    // the footer.
                    if(investList.size() == 0) {
                        activity.headerTitle.setText(R.string.none_result);
                        activity.stickyList.setAdapter(activity.adapter);
                        activity.adapter.setEmpty(true);
                    }
                    else {
                        // The footer is removed only when the first page has rows.
                        activity.stickyList.removeFooter(activity.footerView);
                        activity.adapter.setList(investList);
                        activity.stickyList.setAdapter(activity.adapter);
                    }
                }
                else {
                    activity.adapter.stopLoadMore();
                    activity.adapter.addList(investList);
                }
                activity.adapter.loadComplete();
            }
            else {
                Application.toastMessage(apiResponse.msg);
            }
        }
    }
}
