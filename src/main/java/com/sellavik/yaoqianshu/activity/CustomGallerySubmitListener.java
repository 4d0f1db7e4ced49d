/*
 * Submits the multi-selection in CustomGalleryActivity. The files picked now plus the activity's
 * selectCount must not exceed maxSize. If they do, a limit toast is shown and the gallery stays
 * open. Otherwise the list is returned as "images" with RESULT_OK.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.R;

class CustomGallerySubmitListener implements View.OnClickListener {
    final CustomGalleryActivity activity;

    CustomGallerySubmitListener(CustomGalleryActivity customGalleryActivity) {
        this.activity = customGalleryActivity;
    }

    @Override
    public void onClick(View view) {
        // The selection is stored on the activity even when the limit check below rejects it.
        this.activity.localFiles = this.activity.galleryAdapter.getSelectedFiles();
        // With maxSize 3 and selectCount 1, picking 3 files gives 4 > 3 and is refused; picking 2
        // gives 3 and passes.
        if (this.activity.localFiles.size() + this.activity.selectCount > this.activity.maxSize) {
            // A limit of exactly 3 shows identityUploadTip; any other limit shows deedsUploadTip.
            if (this.activity.maxSize == 3) {
                Application.showShortToast(R.string.identityUploadTip);
            } else {
                Application.showShortToast(R.string.deedsUploadTip);
            }
            return;
        }
        Intent putExtra = new Intent().putExtra("images", this.activity.localFiles);
        this.activity.setResult(-1, putExtra);
        this.activity.finish();
    }
}
