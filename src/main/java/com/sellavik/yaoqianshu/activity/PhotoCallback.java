/*
 * Receives the JPEG bytes of a captured photo and keeps them in a new Bundle on the activity under
 * "bytes". It then saves the image and replaces the take button with the retake and confirm
 * buttons.
 */
package com.sellavik.yaoqianshu.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

final class PhotoCallback implements Camera.PictureCallback {
    final OCRActivity activity;

    PhotoCallback(OCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        try {
            activity.savedState = new Bundle();
            activity.savedState.putByteArray("bytes", data);
            // If saving throws, the exception is only logged and the button swap below does not
            // happen. The bytes stay in savedState either way.
            activity.saveImage(data);
            activity.takePhotoButton.setVisibility(View.INVISIBLE);
            activity.retakeButton.setVisibility(View.VISIBLE);
            activity.confirmButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
