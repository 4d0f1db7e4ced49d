/*
 * List adapter that fills each creditor row with the real name as title, the warranty value
 * formatted as money, and the phone number. The layout comes from getItemLayout, and the views are
 * found through the holder passed to bindView.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.Creditor;

public class CreditorItemAdapter extends BaseListAdapter<Creditor> {
	public CreditorItemAdapter(Context context) {
		super(context);
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_creditor;
	}

	@Override
	public View bindView(int position, View convertView, SparseViewHolder holder) {
		TextView titleView = holder.findView(R.id.text_title);
		TextView statusView = holder.findView(R.id.text_status);
		TextView timeView = holder.findView(R.id.text_time);

		Creditor creditor = getItem(position);
		titleView.setText(creditor.userrealname);
		// The status and time views show the warranty value and the phone number, not a status or
		// a time.
		statusView.setText(MoneyFormatter.formatMoney(creditor.loanwarrantyval));
		timeView.setText(creditor.userphone);

		return convertView;
	}
}
