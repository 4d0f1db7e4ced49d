/*
 * Click listener for the dismiss button of the update dialog; it stores false under the "update"
 * preference and then closes the dialog.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.util.PreferenceUtil;

class MainUpdateDismissListener implements View.OnClickListener {

    final MainActivity activity;

    MainUpdateDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PreferenceUtil.putBoolean(activity, "update", false);
        activity.updateDialog.dismiss();
    }
}
