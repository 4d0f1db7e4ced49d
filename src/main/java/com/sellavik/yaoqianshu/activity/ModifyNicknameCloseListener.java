/*
 * Click listener that closes the nickname editing screen by finishing it, without setting a
 * result.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class ModifyNicknameCloseListener implements View.OnClickListener {
    final ModifyNicknameActivity activity;

    ModifyNicknameCloseListener(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
