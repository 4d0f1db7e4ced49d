/*
 * Click handler that closes VerifyNormalActivity through finish, regardless of which view was
 * clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class VerifyNormalFinishListener implements View.OnClickListener {

    final VerifyNormalActivity activity;

    VerifyNormalFinishListener(VerifyNormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
