/*
 * Handles the agreement dialog's OK button: closes the shared dialog, records acceptance in
 * AppConfig.agreementShown and opens MainActivity. It relies on showAgreementDialog having set
 * DialogUtil.currentDialog.
 */
package com.sellavik.yaoqianshu.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.MainActivity;

final class DialogOkListener implements View.OnClickListener {

    final Activity activity;

    DialogOkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.currentDialog.cancel();
        AppConfig.agreementShown = true;
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
