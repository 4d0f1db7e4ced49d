/*
 * Applies one page of the user's invest list reply to InvestMyActivity. The "bets" array becomes
 * Invest rows, "bets_total" and "interest_val" fill the summary and status texts, and "totalcount"
 * goes to pageTotal. A page with fewer than 25 rows clears hasMore, which stops load-more. Page 0
 * replaces the list or shows the no-result text in headerTitle, and later pages drop the loading
 * row and append. On a failed sub-result for a later page, pageNum is stepped back so that page is
 * asked for again.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.Html;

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

class InvestMyLoadCallback implements Response.Listener<ApiResponses> {
    final InvestMyActivity activity;

    InvestMyLoadCallback(InvestMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        // A reply arriving while the activity is finishing is ignored, so no view of a closing
        // screen is updated.
        if(activity.isFinishing()) {
            return;
        }
        activity.refreshLayout.setRefreshing(false);
        // Envelope result 1006 only opens the agreement dialog. The else branch keeps resps from
        // being read in that case.
        if(response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        }
        else {
            ApiResponse apiResponse = response.resps.get(0);
            if(apiResponse.result == 1000) {
                Gson gson = new Gson();
                JsonObject json = (JsonObject)apiResponse.resp;
                List<Invest> investList;
                if(!json.has("bets") || json.get("bets").isJsonNull()) {
                    investList = new ArrayList<Invest>();
                }
                else {
                    investList = gson.fromJson(json.getAsJsonArray("bets"), new InvestMyListTypeToken(this).getType());
                }
                activity.pageTotal = json.get("totalcount").getAsInt();
                activity.summaryText.setText(Html.fromHtml(activity.getString(R.string.amends, MoneyFormatter.formatMoney(json.get("bets_total").getAsDouble()))));
                activity.statusText.setText(Html.fromHtml(activity.getString(R.string.amends, MoneyFormatter.formatMoney(json.get("interest_val").getAsDouble()))));
                // 25 is the page size. For example, exactly 25 rows leave hasMore true, while 24
                // rows, or none, set it false and end paging.
                if(investList.size() < 25) {
                    activity.hasMore = false;
                }
                else {
                    activity.hasMore = true;
                }
                if(activity.pageNum == 0) {
                    // An empty first page still attaches the adapter, after setting the no-result
                    // text on headerTitle.
                    if(investList.size() == 0) {
                        activity.headerTitle.setText(R.string.none_result);
                        activity.stickyList.setAdapter(activity.adapter);
                        activity.adapter.addHiddenInvest(true);
                    }
                    else {
                        activity.stickyList.removeFooterView(activity.footerView);
                        activity.adapter.setInvests(investList);
                        activity.stickyList.setAdapter(activity.adapter);
                    }
                }
                else {
                    // The loading row added by the load-more listener is removed before the new
                    // rows are appended.
                    activity.adapter.removeLoadingItem();
                    activity.adapter.appendInvests(investList);
                }
                activity.adapter.resetLoadMoreFlag();
            }
            else {
                // Only load-more raises pageNum above 0, so only that path has a loading row to
                // remove. Decrementing pageNum makes the next load-more repeat the failed page.
                if(activity.pageNum != 0) {
                    activity.adapter.removeLoadingItem();
                    activity.adapter.resetLoadMoreFlag();
                    activity.pageNum--;
                }
                Application.showShortToast(apiResponse.msg);
            }
        }
    }
}
