/*
 * Click handler that closes RepaymentActivity through finish, regardless of which view was
 * clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class RepaymentFinishListener implements View.OnClickListener {

    final RepaymentActivity activity;

    RepaymentFinishListener(RepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
