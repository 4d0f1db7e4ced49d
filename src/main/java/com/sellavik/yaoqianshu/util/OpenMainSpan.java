/*
 * Link inside the agreement text that acts like the OK button: closes the shared dialog, records
 * acceptance and opens MainActivity.
 */
package com.sellavik.yaoqianshu.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.MainActivity;

final class OpenMainSpan extends LinkSpan {

    final Activity activity;

    OpenMainSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.currentDialog.cancel();
        AppConfig.agreementShown = true;
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
