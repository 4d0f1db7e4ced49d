/*
 * Click handler that closes VerifyActivity through finish, whichever view was clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class VerifyFinishListener implements View.OnClickListener {

    final VerifyActivity activity;

    VerifyFinishListener(VerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
