/*
 * Applies one page of trade history and the refreshed user balance to TradeHistoryActivity. The
 * loading dialog and refresh spinner stop on every response, and result 1006 shows the agreement
 * dialog. Otherwise the first response supplies bills, paging and the accumulated total; only when
 * it has result 1000 is the second response read for the User whose accountval becomes the shown
 * total.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bill;
import com.sellavik.yaoqianshu.entity.User;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

class TradeHistoryCallback implements Response.Listener<ApiResponses> {

    final TradeHistoryActivity activity;

    TradeHistoryCallback(TradeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.loadingDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse firstResp = responses.resps.get(0);
            if (firstResp.result == 1000) {
                Gson parser = new Gson();
                JsonObject tradeListObj = (JsonObject) firstResp.resp;
                List<Bill> bills;
                int pageCount, curPage;
                double total;
                // A missing or JSON-null data field gives an empty page instead of an exception.
                if (tradeListObj.get("data") == null || tradeListObj.get("data").isJsonNull()) {
                    bills = new ArrayList<>();
                } else {
                    bills = parser.fromJson(tradeListObj.getAsJsonArray("data"),
                            new TradeHistoryTypeToken(this).getType());
                }
                // pagecount, curpage and accumulated must be present, since get returns null for
                // an absent key.
                pageCount = tradeListObj.get("pagecount").getAsInt();
                curPage = tradeListObj.get("curpage").getAsInt();

                // load accumulated.
                total = tradeListObj.get("accumulated").getAsDouble();
                activity.summaryView.setText(MoneyFormatter.formatMoney(total));

                // hasMore gates load-more. With pagecount 2, curpage 0 sets it true and curpage 1
                // sets it false.
                if (curPage + 1 < pageCount) {
                    activity.hasMore = true;
                } else {
                    activity.hasMore = false;
                }
                // Page 0 replaces the list; a later page first removes the loading footer
                // TradeLoadMoreListener added, then appends.
                if (activity.pageNum == 0) {
                    activity.adapter.setBills(bills);
                } else {
                    activity.adapter.removeLoadingFooter();
                    activity.adapter.addBills(bills);
                }
                // finishLoading runs on both the 1000 and the other-result branch of the first
                // response, but not on the 1006 path.
                activity.adapter.finishLoading();
                // resps must hold a second entry here; it is read only after the first response
                // returned 1000.
                ApiResponse secondResp = responses.resps.get(1);
                if (secondResp.result == 1000) {
                    User user = parser.fromJson(secondResp.resp, User.class);
                    // The user is saved before totalView is set, so the balance shown is read back
                    // from Application's stored user.
                    Application.saveUserInfo(user);
                    activity.totalView.setText(MoneyFormatter.formatMoney(Application.getUser().accountval));
                } else {
                    Application.showShortToast(secondResp.msg);
                }
            } else {
                Application.showShortToast(firstResp.msg);
                // A load-more reply, with pageNum past 0, still has its footer removed on this
                // path.
                if (activity.pageNum != 0) {
                    activity.adapter.removeLoadingFooter();
                }
                activity.adapter.finishLoading();
            }
        }
    }
}
