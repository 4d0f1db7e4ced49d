/*
 * Applies one page of the credit loan list returned by the server. A batch result of 1006 shows
 * the agreement dialog and stops; otherwise the first response is read, its loans array is decoded
 * with CreditLoanListType, and the remaining credit line label is refreshed from the current user.
 * The pagecount and curpage fields decide whether load-more stays on. Page 0 replaces the
 * adapter's items, later pages append, and any result other than 1000 shows the response's message
 * as a toast.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

class CreditLoanSuccessCallback implements Response.Listener<ApiResponses> {
	
	final MyCreditLoanActivity activity;

	CreditLoanSuccessCallback(MyCreditLoanActivity activity) {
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
			List<Loan> loans;
			// A missing or JSON null loans field becomes an empty list instead of being passed to
			// Gson.
			if (!obj.has("loans") || obj.get("loans").isJsonNull()) {
				loans = new ArrayList<Loan>();
			} else {
				loans = gson.fromJson(obj.getAsJsonArray("loans"), new CreditLoanListType(this).getType());
			}
			activity.emptyText.setText(activity.getString(R.string.left_credit_line) + MoneyFormatter.formatMoney(Application.getUser().remaincreditlimit));
			int pageCount = obj.get("pagecount").getAsInt();
			int curPage = obj.get("curpage").getAsInt();
			// With curpage 1 and pagecount 3, 2 < 3 keeps load-more on; with curpage 2, 3 < 3 is
			// false and load-more is turned off.
			if (curPage + 1 < pageCount) {
				activity.listView.setPullLoadEnable(true);
			} else {
				activity.listView.setPullLoadEnable(false);
			}
			// The paging listener sets pageIndex before the request, so here it separates a
			// refresh from a load-more.
			if (activity.pageIndex == 0) {
				// An empty first page hides the list and does not call setItems, so the adapter
				// keeps its previous items.
				if (loans == null || loans.size() == 0) {
					activity.listView.setVisibility(View.GONE);
				} else {
					activity.listView.setVisibility(View.VISIBLE);
					activity.adapter.setItems(loans);
				}
			} else {
				activity.adapter.addItems(loans);
			}
		} else {
			Application.showShortToast(response.msg);
		}
	}
}
