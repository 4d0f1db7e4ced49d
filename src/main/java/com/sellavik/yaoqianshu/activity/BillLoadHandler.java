/*
 * Applies one page of the bill list reply to BillActivity after dismissing the loading dialog. A
 * top-level result of 1006 opens the agreement dialog; otherwise both list indicators stop and the
 * first sub-response is read. With result 1000 the header labels are filled from the reply and
 * from the user's stored balance. The page counters switch load-more on or off, and the bills
 * replace or extend the adapter depending on pageNum.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bill;
import com.sellavik.yaoqianshu.entity.Income;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

class BillLoadHandler implements Response.Listener<ApiResponses> {
	final BillActivity billActivity;

	BillLoadHandler(BillActivity billActivity) {
		this.billActivity = billActivity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		billActivity.loadingDialog.dismiss();
		if (responses.result != 1006) {
			billActivity.listView.stopRefresh();
			billActivity.listView.stopLoadMore();

			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				List<Bill> bills;
				int pageCount;
				int curPage;
				double profitval;

				com.google.gson.Gson gson = new com.google.gson.Gson();

				com.google.gson.JsonObject obj = (com.google.gson.JsonObject) response.resp;
				// 这里返回的bills参数可能为null
				if (!obj.has("bills") || obj.get("bills").isJsonNull()) {
					bills = new ArrayList<>();
				} else {
					bills = (List<Bill>) gson.fromJson(obj.getAsJsonArray("bills"), new BillListTypeToken(this).getType());
				}
				// pagecount, curpage and profitval must be present, because JsonObject.get returns
				// null for a missing member and the getAs call would then throw.
				pageCount = obj.get("pagecount").getAsInt();
				curPage = obj.get("curpage").getAsInt();
				profitval = obj.get("profitval").getAsDouble();

				Income profitbet = gson.fromJson(obj.get("profitbet"),
						Income.class);

				Income dividendsprofit = gson.fromJson(
						obj.get("dividendsprofit"), Income.class);
				billActivity.titleText.setText(MoneyFormatter.formatMoney(Application.getUser().accountval));
				billActivity.summaryText.setText(MoneyFormatter.formatMoney(profitval));

				// profitbet and dividendsprofit must be present too, as their val and ratio are
				// read with no null check.
				billActivity.totalText.setText(MoneyFormatter.formatMoney(profitbet.val)
								+ billActivity.getString(R.string.center)
								+ profitbet.ratio
								+ "%"
								+ billActivity.getString(R.string.count) );

				billActivity.amountText.setText(MoneyFormatter.formatMoney(dividendsprofit.val)
								+ billActivity.getString(R.string.center)
								+ dividendsprofit.ratio
								+ "%"
								+ billActivity.getString(R.string.count));

				// curpage counts from zero: with pagecount 3, curpage 1 gives 2 < 3 and keeps
				// load-more on, while curpage 2 turns it off.
				if ((curPage + 1) < pageCount) {
					billActivity.listView.setPullLoadEnable(true);
				} else {
					billActivity.listView.setPullLoadEnable(false);
				}

				// pageNum 0 means a first load or refresh, so the list is replaced, or hidden with
				// GONE when empty; later pages are appended.
				if (billActivity.pageNum == 0) {
					if ((bills == null)
							|| (bills.size() <= 0)) {
						billActivity.listView.setVisibility(8);
					} else {
						billActivity.listView.setVisibility(0);
						billActivity.adapter.setItems(bills);
					}
				} else {
					billActivity.adapter.addItems(bills);
				}
			} else {
				Application.showShortToast(response.msg);
			}
		} else {
			DialogUtil.showAgreementDialog(billActivity);
		}
	}
}
