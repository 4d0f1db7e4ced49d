/*
 * Handles the agreement dialog's cancel button: closes the shared dialog and opens MainActivity
 * with the extra type set to 2. Unlike the OK button, it leaves AppConfig.agreementShown
 * unchanged.
 */
package com.sellavik.yaoqianshu.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.MainActivity;

final class MainClickListener implements View.OnClickListener {

    final Activity activity;

    MainClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.currentDialog.cancel();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("type", 2);
        activity.startActivity(intent);
    }
}
