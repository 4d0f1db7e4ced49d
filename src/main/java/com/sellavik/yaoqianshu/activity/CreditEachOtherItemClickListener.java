/*
 * Opens InformationActivity for a tapped row of CreditEachOtherActivity's list. The row's Creditor
 * userid is passed as the "id" extra, and taps on the header do nothing.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellavik.yaoqianshu.entity.Creditor;

class CreditEachOtherItemClickListener implements AdapterView.OnItemClickListener {
    final CreditEachOtherActivity activity;

    CreditEachOtherItemClickListener(CreditEachOtherActivity creditEachOtherActivity) {
        this.activity = creditEachOtherActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // position 0 is the list header
        if (i > 0) {
            Intent intent = new Intent(this.activity, InformationActivity.class);
            // The header shifts rows by one, so list position i maps to adapter index i - 1;
            // tapping position 3 opens the creditor at index 2.
            intent.putExtra("id", ((Creditor) this.activity.adapter.getItem(i - 1)).userid);
            this.activity.startActivity(intent);
        }
    }
}
