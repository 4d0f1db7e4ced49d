package com.sellavik.yaoqianshu.activity;

import com.a.a.j;
import com.a.a.y;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class GuarantorListCallback implements ResponseCallback<ApiResponses> {

	private final GuarantorActivity activity;

	GuarantorListCallback(GuarantorActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(ApiResponses responses) {
		activity.refreshLayout.setRefreshing(false);
		if (responses.result == 1006) {
			DialogUtil.showLoginExpired(activity);
		} else {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				j gson = new j();
				y object = (y) response.resp;
				// pageSize and totalCount are the two numbers the limit toast formats.
				activity.pageSize = object.a("totalcount").e();
				activity.totalCount = object.a("commounusercount").e();
				List<Creditor> creditors;
				if (object.a("warrantys").j()) {
					creditors = new ArrayList<>();
				} else {
					creditors = gson.a(object.b("warrantys"), new CreditorListTypeToken(this).b());
				}
				// Fewer than 25 items means the last page was reached and load-more stops. Exactly
				// 25 allows another request, which may come back empty.
				if (creditors.size() < 25) {
					activity.loading = false;
				} else {
					activity.loading = true;
				}
				// Page 0 replaces the items; later pages hide the footer and append.
				if (activity.pageNum == 0) {
					activity.adapter.setItems(creditors);
				} else {
					activity.adapter.hideLoadMore();
					activity.adapter.addItems(creditors);
				}
				activity.adapter.notifyDataChanged();
			} else {
				Application.showMessage(response.msg);
			}
		}
	}
}
