/*
 * Item click handler for the withdrawal progress list whose onItemClick body is empty, so tapping
 * a row has no effect.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;
import android.widget.AdapterView;

class NoOpItemClickListener implements AdapterView.OnItemClickListener {
	final WithdrawCashProgressActivity activity;

	NoOpItemClickListener(WithdrawCashProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
