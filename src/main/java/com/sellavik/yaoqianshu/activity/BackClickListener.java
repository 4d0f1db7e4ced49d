/*
 * Click handler that closes the owning PhoneActivity by calling finish when the view it is set on
 * is tapped.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PhoneActivity activity;

    BackClickListener(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
