/*
 * Applies one page of the investment list. After the progress dialog is dismissed, a batch result
 * of 1006 shows the agreement dialog and stops; otherwise the first response's bets array is
 * decoded with InvestListType. The totalcount field updates the activity's count and title, and
 * pagecount and curpage set load-more. Page 0 replaces the adapter's items, later pages append,
 * and other results show the message.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Invest;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class MyInvestSuccessCallback implements Response.Listener<ApiResponses> {
	
	final MyInvestActivity activity;
	
	MyInvestSuccessCallback(MyInvestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		activity.progressDialog.dismiss();
		if (responses.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
			return;
		}
		ApiResponse response = responses.resps.get(0);
		if (response.result == 1000) {
			Gson gson = new Gson();
			JsonObject obj = (JsonObject) response.resp;
			List<Invest> invests;
			// A missing or JSON null bets field becomes an empty list.
			if (!obj.has("bets") || obj.get("bets").isJsonNull()) {
				invests = new ArrayList<Invest>();
			} else {
				invests = gson.fromJson(obj.getAsJsonArray("bets"), new InvestListType(this).getType());
			}
			int pageCount = obj.get("pagecount").getAsInt();
			int curPage = obj.get("curpage").getAsInt();
			// count is set before updateTitle so that the title shows the new total.
			activity.count = obj.get("totalcount").getAsInt();
			activity.updateTitle();
			// Example: curpage 0 with pagecount 1 gives 1 < 1, which is false, so load-more is off
			// when there is only one page.
			if (curPage + 1 < pageCount) {
				activity.listView.setPullLoadEnable(true);
			} else {
				activity.listView.setPullLoadEnable(false);
			}
			// An empty first page hides the list and leaves the adapter's items untouched.
			if (activity.pageIndex == 0) {
				if (invests == null || invests.size() == 0) {
					activity.listView.setVisibility(View.GONE);
				} else {
					activity.listView.setVisibility(View.VISIBLE);
					activity.adapter.setItems(invests);
				}
			} else {
				activity.adapter.addItems(invests);
			}
		} else {
			Application.showShortToast(response.msg);
		}
	}
}
