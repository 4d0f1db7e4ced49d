package com.sellavik.yaoqianshu.activity;

import android.os.Looper;

class CustomGalleryLoaderThread extends Thread {
    final CustomGalleryActivity activity;

    CustomGalleryLoaderThread(CustomGalleryActivity customGalleryActivity) {
        this.activity = customGalleryActivity;
    }

    @Override
    public void run() {
        // The task runs on activity.handler's looper, and Looper.loop() keeps this thread alive
        // until its looper quits.
        Looper.prepare();
        this.activity.handler.post(new CustomGalleryPostTask(this));
        Looper.loop();
    }
}
