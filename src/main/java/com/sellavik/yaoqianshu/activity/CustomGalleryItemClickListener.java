package com.sellavik.yaoqianshu.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Multi-select handler: a tap toggles that cell's selection in galleryAdapter. The view is passed
 * along with the position so the adapter can update the cell; CustomGallerySubmitListener collects
 * the result later.
 */
class CustomGalleryItemClickListener implements AdapterView.OnItemClickListener {
    final CustomGalleryActivity activity;

    CustomGalleryItemClickListener(CustomGalleryActivity customGalleryActivity) {
        this.activity = customGalleryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.galleryAdapter.toggleSelection(view, i);
    }
}
