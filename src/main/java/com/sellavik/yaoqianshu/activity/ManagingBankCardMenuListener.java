/*
 * Click listener that opens the card action popup at the bottom of the screen, anchored to the
 * R.id.layout view, with no offset.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.Gravity;
import android.view.View;

import com.sellavik.yaoqianshu.R;

class ManagingBankCardMenuListener implements View.OnClickListener {
    final ManagingBankCardActivity activity;

    ManagingBankCardMenuListener(ManagingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionPopup.showAtLocation((View) activity.findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
    }
}
