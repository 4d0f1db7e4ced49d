package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class CropConfirmListener implements View.OnClickListener {
    final CropActivity activity;

    CropConfirmListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        // Saved before the result is set, so the returned cropImagePath already holds the cropped
        // image. A failed save returns RESULT_CANCELED, so the caller keeps its old image.
        boolean saved = this.activity.saveCroppedImage(this.activity.outputPath);
        Intent intent = new Intent();
        intent.putExtra("cropImagePath", this.activity.outputPath);
        this.activity.setResult(saved ? -1 : 0, intent);
        this.activity.finish();
    }
}
