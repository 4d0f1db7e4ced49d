/*
 * Item click handler for SelectBankActivity's list. The adapter item at the tapped position goes
 * straight into the intent, so the item's type decides which putExtra overload is used.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped bank card under "bank" with RESULT_OK and closes the selection screen.
 */
class SelectBankItemClickListener implements AdapterView.OnItemClickListener {

    final SelectBankActivity activity;

    SelectBankItemClickListener(SelectBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("bank", activity.adapter.getItem(position));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
