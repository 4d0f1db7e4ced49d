/*
 * Closes CustomGalleryActivity on back; with no setResult call the caller receives
 * Activity.RESULT_CANCELED.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CustomGalleryBackListener implements View.OnClickListener {
    final CustomGalleryActivity activity;

    CustomGalleryBackListener(CustomGalleryActivity customGalleryActivity) {
        this.activity = customGalleryActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
