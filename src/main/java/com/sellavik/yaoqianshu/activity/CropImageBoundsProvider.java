/*
 * Gives the photo view the current image bounds by asking the activity's cropOverlay on every
 * call, so no bounds are cached here.
 */
package com.sellavik.yaoqianshu.activity;

import android.graphics.Rect;

import com.sellavik.yaoqianshu.view.photoview.ImageBoundsProvider;

class CropImageBoundsProvider implements ImageBoundsProvider {
    final CropActivity activity;

    CropImageBoundsProvider(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public Rect getImageBounds() {
        return this.activity.cropOverlay.getImageBounds();
    }
}
