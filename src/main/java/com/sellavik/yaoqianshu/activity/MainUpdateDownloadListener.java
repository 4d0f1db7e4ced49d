/*
 * Click listener for the download button of the update dialog. It closes the dialog and opens
 * AppConfig.appDownloadUrl with an ACTION_VIEW intent, letting the system pick the app that
 * handles the link.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sellavik.yaoqianshu.util.AppConfig;

class MainUpdateDownloadListener implements View.OnClickListener {
    final MainActivity activity;

    MainUpdateDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateDialog.dismiss();
        Uri uri = Uri.parse(AppConfig.appDownloadUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
