/*
 * Click listener that the card-list callback attaches to the status text. It opens
 * AddBankCardActivity with the selected card's visaid as "visaId". selectedBank must already be
 * set, and the callback sets it before attaching this listener.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class ManagingBankCardAddClickListener implements View.OnClickListener {
    final ManagingBankCardLoadCallback parent;

    ManagingBankCardAddClickListener(ManagingBankCardLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(parent.activity, AddBankCardActivity.class);
        intent.putExtra("visaId", parent.activity.selectedBank.visaid);
        parent.activity.startActivity(intent);
    }
}
