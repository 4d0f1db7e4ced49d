/*
 * Handles a successful reply to the notice list request of WithdrawCashProgressActivity. It always
 * dismisses the activity's loading dialog and shows the agreement dialog on code 1006. Otherwise
 * it reads the first inner response into the activity's noticeAdapter, and activity.pageNum
 * decides whether the rows are replaced or appended.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Notice;
import com.android.volley.Response;

import java.util.List;

class WithdrawProgressListCallback implements Response.Listener<ApiResponses> {
	final WithdrawCashProgressActivity activity;

	WithdrawProgressListCallback(WithdrawCashProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses ret) {
		activity.loadingDialog.dismiss();

		if(ret.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			// Only the first inner response is read. An empty resps list throws
			// IndexOutOfBoundsException here.
			ApiResponse resp = ret.resps.get(0);
			// The indicators stop for both success and server errors. They are left running only
			// on 1006.
			activity.noticeList.stopRefresh();
			activity.noticeList.stopLoadMore();

			if (resp.result == 1000) {
				// For result 1000, resp.resp must be a JsonObject holding a "notices" array, or
				// this cast fails.
				JsonObject obj = (JsonObject) resp.resp;
				Gson gson = new Gson();
				List<Notice> list = gson.fromJson(obj.getAsJsonArray("notices"), new NoticeListType(this).getType());
				// Page 0 replaces the rows, later pages append.
				if (activity.pageNum == 0) {
					activity.noticeAdapter.setItems(list);
				} else {
					activity.noticeAdapter.addItems(list);
				}
				// A page shorter than 25 counts as the last one and turns load-more off. A full
				// page of 25 keeps it on.
				if (list == null || list.size() < 25) {
					activity.noticeList.setPullLoadEnable(false);
				} else {
					activity.noticeList.setPullLoadEnable(true);
				}
				// Visibility is decided only for page 0, so an empty later page never hides rows
				// already shown.
				if (activity.pageNum == 0) {
					if (list != null && list.size() > 0) {
						activity.noticeList.setVisibility(View.VISIBLE);
					} else {
						activity.noticeList.setVisibility(View.GONE);
					}
				}
			} else {
				// Any other result shows the server's msg as a short toast and leaves the rows and
				// the load-more state unchanged.
				Application.showShortToast(resp.msg);
			}
		}
	}
}
