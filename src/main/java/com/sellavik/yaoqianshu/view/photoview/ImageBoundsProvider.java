package com.sellavik.yaoqianshu.view.photoview;

import android.graphics.Rect;

/**
 * Supplies the rectangle, in the PhotoView's coordinates, that the image must always cover.
 */
public interface ImageBoundsProvider {
    Rect getImageBounds();
}
