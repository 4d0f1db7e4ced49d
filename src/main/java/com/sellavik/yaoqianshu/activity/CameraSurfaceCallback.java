/*
 * Ties the device camera's lifetime to the preview surface of OCRActivity. When the surface is
 * created, the camera is opened, attached to the surface, rotated to match the display and
 * started. When the surface changes, the code sets JPEG pictures, continuous-picture focus where
 * supported, a preview rate of 3 frames and JPEG quality 80. When the surface is destroyed, the
 * camera is released. The camera and its parameters are stored in fields on the activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.util.List;

class CameraSurfaceCallback implements SurfaceHolder.Callback {
    final OCRActivity activity;

    CameraSurfaceCallback(OCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // surfaceCreated leaves camera null when opening fails, and in that case the parameters
        // step is skipped.
        if (activity.camera == null) {
            return;
        }
        activity.cameraParameters = activity.camera.getParameters();

        activity.cameraParameters.setPictureFormat(ImageFormat.JPEG);
        List<String> focusModes = activity.cameraParameters.getSupportedFocusModes();
        // The supported list can be null or can lack continuous focus, and the device's default
        // mode is kept in either case.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            activity.cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        activity.cameraParameters.setPreviewFrameRate(3);
        activity.cameraParameters.setJpegQuality(80);
        activity.camera.setParameters(activity.cameraParameters);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Any exception here is only logged. The camera field may be null or hold a camera whose
        // setup stopped partway.
        try {
            activity.camera = Camera.open();
            activity.camera.setPreviewDisplay(holder);
            activity.camera.setDisplayOrientation(OCRActivity.getDisplayRotation(activity));
            activity.camera.cancelAutoFocus();
            activity.camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (activity.camera != null) {
            // Setting the field to null after release lets the null checks and a later
            // surfaceCreated work with a fresh camera.
            activity.camera.release();
            activity.camera = null;
        }
    }
}
