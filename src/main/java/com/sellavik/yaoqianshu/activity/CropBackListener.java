/*
 * Finishes CropActivity when the back control is clicked, without setting a result.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CropBackListener implements View.OnClickListener {
    final CropActivity activity;

    CropBackListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
