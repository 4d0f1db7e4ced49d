/*
 * Opens the detail screen for a tapped bill, passing that bill's noticeid to BillDetailActivity as
 * the "id" intent extra.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellavik.yaoqianshu.entity.Bill;

class BillItemClickListener implements AdapterView.OnItemClickListener {
	final BillActivity billActivity;

	BillItemClickListener(BillActivity billActivity) {
		this.billActivity = billActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is shifted down by one, so tapped position 1 reads adapter item 0.
		Bill bill = (Bill) billActivity.adapter.getItem(position - 1);
		Intent intent = new Intent(billActivity, BillDetailActivity.class);
		intent.putExtra("id", bill.noticeid);
		billActivity.startActivity(intent);
	}
}
