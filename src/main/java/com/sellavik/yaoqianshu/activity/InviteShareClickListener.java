/*
 * Share button handler for InviteActivity. If wxApi reports that its app is not installed, it only
 * shows a toast. Otherwise it opens a dialog listing the invite_share array entries, and
 * InviteChoiceListener handles the choice.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.AlertDialog;
import android.view.View;

import com.sellavik.yaoqianshu.R;

class InviteShareClickListener implements View.OnClickListener {
    final InviteActivity activity;

    InviteShareClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(! activity.wxApi.isWXAppInstalled()) {
            Application.showShortToast(R.string.no_weixin_installed);
        } else {
            AlertDialog.Builder shareDialogBuilder = new AlertDialog.Builder(activity);
            shareDialogBuilder.setItems(R.array.invite_share, new InviteChoiceListener(this));
            shareDialogBuilder.create().show();
        }
    }
}
