/*
 * Handles a successful list response for CreditAskActivity. A 1006 result on the envelope only
 * opens the agreement dialog. Otherwise the first entry's data is checked: with result 1000 the
 * incomingrequests array is parsed, load-more is switched by the page counters, and rows replace
 * or extend the adapter according to the activity's pageNum. Any other result shows the server's
 * message.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class CreditAskLoadCallback implements Response.Listener<ApiResponses> {
    final CreditAskActivity activity;

    CreditAskLoadCallback(CreditAskActivity creditAskActivity) {
        this.activity = creditAskActivity;
    }

    @Override
    public void onResponse(ApiResponses apiResponses) {
        this.activity.loadingDialog.dismiss();
        // This check comes before resps is read, so a 1006 envelope never touches the list.
        if (apiResponses.result == 1006) {
            DialogUtil.showAgreementDialog(this.activity);
            return;
        }
        // get(0) needs resps to hold at least one entry; only that first entry is used.
        ApiResponse apiResponse = apiResponses.resps.get(0);
        if (apiResponse.result == 1000) {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            com.google.gson.JsonObject data = (com.google.gson.JsonObject) apiResponse.resp;
            // A missing or JSON-null incomingrequests gives an empty list rather than null, so the
            // size check below sees zero rows.
            List list = data.has("incomingrequests") && !data.get("incomingrequests").isJsonNull() ? (List) parser.fromJson(data.getAsJsonArray("incomingrequests"), new CreditAskCreditorListType(this).getType()) : new ArrayList();
            int pageTotal = data.get("pagecount").getAsInt();
            // curpage counts from zero: with pagecount 3, curpage 1 gives 2 < 3 and load-more
            // stays on, while curpage 2 gives 3 < 3 and it is turned off.
            if (data.get("curpage").getAsInt() + 1 < pageTotal) {
                this.activity.listView.setPullLoadEnable(true);
            } else {
                this.activity.listView.setPullLoadEnable(false);
            }
            // Later pages go to adapter.addItems even when empty; only a first page with nothing in it
            // hides the list.
            if (this.activity.pageNum != 0) {
                this.activity.adapter.addItems(list);
            } else if (list == null || list.size() <= 0) {
                // 8 is View.GONE, so an empty first page takes the list out of the layout.
                this.activity.listView.setVisibility(8);
            } else {
                this.activity.listView.setVisibility(0);
                this.activity.adapter.setItems(list);
            }
        } else {
            // Any result other than 1000 leaves the list as it is and shows the msg text from the
            // response.
            Application.showShortToast(apiResponse.msg);
        }
    }
}
