/*
 * Handles each page of the guarantor list for GuarantorActivity: it stops the refresh spinner,
 * stores the two counts, parses "warrantys" with CreditorListTypeToken, then replaces the
 * adapter's items on page 0 or appends them after removing the loading footer added for load-more.
 * pageNum and hasMore are shared with the refresh and load-more listeners.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class GuarantorListCallback implements Response.Listener<ApiResponses> {

	private final GuarantorActivity activity;

	GuarantorListCallback(GuarantorActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(ApiResponses responses) {
		activity.refreshLayout.setRefreshing(false);
		if (responses.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				Gson gson = new Gson();
				JsonObject object = (JsonObject) response.resp;
				// guarantorCount and commonFriendCount are the two numbers the limit toast formats.
				activity.guarantorCount = object.get("totalcount").getAsInt();
				activity.commonFriendCount = object.get("commounusercount").getAsInt();
				List<Creditor> creditors;
				// A missing or JSON-null "warrantys" field is read as an empty page, so page 0
				// clears the list and hasMore turns false.
				if (!object.has("warrantys") || object.get("warrantys").isJsonNull()) {
					creditors = new ArrayList<>();
				} else {
					creditors = gson.fromJson(object.getAsJsonArray("warrantys"), new CreditorListTypeToken(this).getType());
				}
				// Fewer than 25 items marks the last page: 25 items sets hasMore true and the next
				// scroll asks for pageNum+1, while 24 or 0 stops load-more.
				if (creditors.size() < 25) {
					activity.hasMore = false;
				} else {
					activity.hasMore = true;
				}
				if (activity.pageNum == 0) {
					activity.adapter.setItems(creditors);
				} else {
					activity.adapter.removeLoadingFooter();
					activity.adapter.addItems(creditors);
				}
				activity.adapter.finishLoading();
			} else {
				// Same footer removal and page rollback as the network error path, for a reply the
				// server rejected.
				if (activity.pageNum > 0) {
					activity.adapter.removeLoadingFooter();
					activity.pageNum--;
				}
				activity.adapter.finishLoading();
				Application.showShortToast(response.msg);
			}
		}
	}
}
