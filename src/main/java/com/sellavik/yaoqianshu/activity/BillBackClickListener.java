/*
 * Click listener that finishes the bill screen it was built with, closing it on each click.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class BillBackClickListener implements View.OnClickListener {
	final BillActivity billActivity;

	BillBackClickListener(BillActivity billActivity) {
		this.billActivity = billActivity;
	}

	@Override
	public void onClick(View v) {
		billActivity.finish();
	}
}
