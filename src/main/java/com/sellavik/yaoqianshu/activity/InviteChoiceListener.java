/*
 * Passes the index of the picked dialog item straight to shareWeChat on the activity of the owning
 * InviteShareClickListener.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class InviteChoiceListener implements DialogInterface.OnClickListener {

    final InviteShareClickListener owner;

    InviteChoiceListener(InviteShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        owner.activity.shareWeChat(which);
    }
}
