/*
 * Handles a successful list response for CreditNotActivity. A 1006 envelope result only opens the
 * agreement dialog. With result 1000, the handler parses creditusers, copies totalcount into count
 * and sets the title from tipNotFriendCount, the count and not_to_me. It then toggles load-more
 * and replaces or appends rows according to pageNum. Other results show the server message.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class CreditNotLoadCallback implements Response.Listener<ApiResponses> {
    final CreditNotActivity activity;

    CreditNotLoadCallback(CreditNotActivity creditNotActivity) {
        this.activity = creditNotActivity;
    }

    @Override
    public void onResponse(ApiResponses apiResponses) {
        this.activity.loadingDialog.dismiss();
        // Tested before resps is touched, so the title and list stay as they were.
        if (apiResponses.result == 1006) {
            DialogUtil.showAgreementDialog(this.activity);
            return;
        }
        // get(0) needs a non-empty resps; later entries are ignored.
        ApiResponse apiResponse = apiResponses.resps.get(0);
        if (apiResponse.result == 1000) {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            com.google.gson.JsonObject data = (com.google.gson.JsonObject) apiResponse.resp;
            // Missing or JSON-null creditusers becomes an empty list, so the emptiness check below
            // sees zero rows.
            List list = data.has("creditusers") && !data.get("creditusers").isJsonNull() ? (List) parser.fromJson(data.getAsJsonArray("creditusers"), new CreditNotListType(this).getType()) : new ArrayList();
            int pageTotal = data.get("pagecount").getAsInt();
            int currentPage = data.get("curpage").getAsInt();
            this.activity.count = data.get("totalcount").getAsInt();
            this.activity.titleView.setText(this.activity.getString(R.string.tipNotFriendCount) + this.activity.count + this.activity.getString(R.string.not_to_me));
            // curpage is zero-based: curpage 2 with pagecount 4 gives 3 < 4, so load-more stays
            // enabled.
            if (currentPage + 1 < pageTotal) {
                this.activity.listView.setPullLoadEnable(true);
            } else {
                this.activity.listView.setPullLoadEnable(false);
            }
            // Later pages go to adapter.addItems even when empty; only an empty first page hides the
            // list.
            if (this.activity.pageNum != 0) {
                this.activity.adapter.addItems(list);
            } else if (list == null || list.size() <= 0) {
                // 8 is View.GONE; 0 below is View.VISIBLE.
                this.activity.listView.setVisibility(8);
            } else {
                this.activity.listView.setVisibility(0);
                this.activity.adapter.setItems(list);
            }
        } else {
            // Non-1000 results leave the list untouched and show the response's msg.
            Application.showShortToast(apiResponse.msg);
        }
    }
}
