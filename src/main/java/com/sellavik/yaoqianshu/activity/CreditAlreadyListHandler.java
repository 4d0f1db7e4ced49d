package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.a.a.j;
import com.a.a.y;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class CreditAlreadyListHandler implements ResponseCallback<ApiResponses> {
	final CreditAlreadyActivity activity;

	CreditAlreadyListHandler(CreditAlreadyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses response) {
		activity.loadingDialog.dismiss();
		if (response.result == 1006) {
			DialogUtil.showReloginDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				j gson = new j();
				y json = (y) resp.resp;
			
				List<Creditor> results;
				// In this branch the page is treated as empty.
				if (json.a("creditusers").j()) {
					results = new ArrayList<Creditor>();
				} else {
					results = (List) gson.a(json.b("creditusers"),
							new CreditorListType(this).b());
				}

				int pageCount = json.a("pagecount").e();
				int pageNum = json.a("curpage").e();
				activity.count = json.a("totalcount").e();
				// The title reads menu_credit_already, then totalcount, then msg_people.
				activity.titleView.setText(activity.getString(R.string.menu_credit_already) + activity.count + activity.getString(R.string.msg_people));

				// Treats curpage as zero-based: with pagecount 3, curpage 1 keeps load more on,
				// and curpage 2 turns it off.
				if (pageNum + 1 < pageCount) {
					activity.listView.setPullLoadEnable(true);
				} else {
					activity.listView.setPullLoadEnable(false);
				}
				// The local pageNum, not the server's curpage, decides whether to replace or
				// append; an empty first page hides the list.
				if (activity.pageNum == 0) {
					if (results != null && results.size() > 0) {
						activity.listView.setVisibility(View.VISIBLE);
						activity.adapter.setList(results);
					} else {
						activity.listView.setVisibility(View.GONE);
					}
				} else {
					activity.adapter.addList(results);
				}
			} else {
				Application.showMessage(resp.msg);
			}
		}
	}
}
