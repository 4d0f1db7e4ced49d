/*
 * Single-pick handler for CustomGalleryActivity. It returns the tapped LocalFile as the "image"
 * extra with RESULT_OK (-1) and closes the gallery at once. The position is used directly as the
 * adapter index.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellavik.yaoqianshu.entity.LocalFile;

class CustomGalleryImageSelectListener implements AdapterView.OnItemClickListener {
    final CustomGalleryActivity activity;

    CustomGalleryImageSelectListener(CustomGalleryActivity customGalleryActivity) {
        this.activity = customGalleryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        LocalFile localFile = this.activity.galleryAdapter.getFile(i);
        Intent putExtra = new Intent().putExtra("image", localFile);
        this.activity.setResult(-1, putExtra);
        this.activity.finish();
    }
}
