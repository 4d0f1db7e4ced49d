package com.sellavik.yaoqianshu.activity;

import android.view.View;

class DepositBackListener implements View.OnClickListener {
    final DepositActivity activity;

    DepositBackListener(DepositActivity depositActivity) {
        this.activity = depositActivity;
    }

    /**
     * Back button; finishes the activity without setting any result.
     */
    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
