/*
 * Click listener that closes the area editing screen by finishing it, without setting a result.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class ModifyAreaCloseListener implements View.OnClickListener {
    final ModifyAreaActivity activity;

    ModifyAreaCloseListener(ModifyAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
