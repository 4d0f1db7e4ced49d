/*
 * Opens InformationActivity for a tapped creditor in CreditAlreadyActivity's list, passing the
 * creditor's userid as the id extra.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellavik.yaoqianshu.entity.Creditor;

class CreditAlreadyItemClickListener implements AdapterView.OnItemClickListener {
	final CreditAlreadyActivity activity;
	
	CreditAlreadyItemClickListener(CreditAlreadyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// list positions are offset by one against the adapter items
		if (position > 0) {
			// For example, tapping position 3 reads adapter item 2; position 0 is skipped and
			// opens nothing.
			Creditor creditor = (Creditor) activity.adapter.getItem(position - 1);
			Intent intent = new Intent(activity, InformationActivity.class);
			intent.putExtra("id", creditor.userid);
			activity.startActivity(intent);
		}
	}
}
