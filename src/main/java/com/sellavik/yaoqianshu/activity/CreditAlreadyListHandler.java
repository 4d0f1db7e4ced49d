/*
 * Handles one page of the credited-users list. It closes the loading dialog, and 1006 opens the
 * agreement dialog. On result 1000, creditusers are parsed with CreditorListType, the title shows
 * totalcount, pull-to-load is enabled only while pages remain, and the page either replaces or
 * extends the adapter items.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class CreditAlreadyListHandler implements Response.Listener<ApiResponses> {
	final CreditAlreadyActivity activity;

	CreditAlreadyListHandler(CreditAlreadyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses response) {
		activity.loadingDialog.dismiss();
		if (response.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				Gson gson = new Gson();
				JsonObject json = (JsonObject) resp.resp;
			
				List<Creditor> results;
				// A missing or JSON-null creditusers field gives an empty list, so a first page
				// then hides the list.
				if (!json.has("creditusers") || json.get("creditusers").isJsonNull()) {
					results = new ArrayList<Creditor>();
				} else {
					results = (List) gson.fromJson(json.getAsJsonArray("creditusers"),
							new CreditorListType(this).getType());
				}

				int pageCount = json.get("pagecount").getAsInt();
				int pageNum = json.get("curpage").getAsInt();
				activity.count = json.get("totalcount").getAsInt();
				activity.titleView.setText(activity.getString(R.string.menu_credit_already) + activity.count + activity.getString(R.string.msg_people));

				// curpage counts from 0 here; for example, with pagecount 3, curpage 1 gives 2 < 3
				// and load-more stays on, while curpage 2 turns it off.
				if (pageNum + 1 < pageCount) {
					activity.listView.setPullLoadEnable(true);
				} else {
					activity.listView.setPullLoadEnable(false);
				}
				// The choice between replace and append uses the activity's requested pageNum, not
				// the server's curpage. Page 0 replaces the items, or hides the list when they are
				// empty; later pages append.
				if (activity.pageNum == 0) {
					if (results != null && results.size() > 0) {
						activity.listView.setVisibility(View.VISIBLE);
						activity.adapter.setItems(results);
					} else {
						activity.listView.setVisibility(View.GONE);
					}
				} else {
					activity.adapter.addItems(results);
				}
			} else {
				Application.showShortToast(resp.msg);
			}
		}
	}
}
