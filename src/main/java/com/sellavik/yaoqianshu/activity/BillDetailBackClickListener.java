/*
 * Click listener that closes the bill detail screen by calling finish on the activity passed to
 * its constructor.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class BillDetailBackClickListener implements View.OnClickListener {
	final BillDetailActivity billDetailActivity;

	BillDetailBackClickListener(BillDetailActivity noticeDetailActivity) {
		this.billDetailActivity = noticeDetailActivity;
	}

	@Override
	public void onClick(View v) {
		this.billDetailActivity.finish();
	}
}
