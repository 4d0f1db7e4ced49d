/*
 * Opens the bank detail screen for a tapped row, passing that bank's visaid as the "id" extra.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellavik.yaoqianshu.entity.Bank;

class BankItemClickListener implements AdapterView.OnItemClickListener {
	final BankActivity activity;

	BankItemClickListener(BankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 and the last two rows are ignored, and other positions shift down by one, so
		// position 3 reads adapter item 2.
		if (position > 0 && position < parent.getCount() - 2) {
			Intent intent = new Intent(activity, BankDetailActivity.class);
			intent.putExtra("id", ((Bank) activity.adapter.getItem(position - 1)).visaid);
			activity.startActivity(intent);
		}
	}
}
