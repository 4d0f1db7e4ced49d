package com.sellavik.yaoqianshu.activity;

import android.os.Looper;

class CustomGalleryLoaderThread extends Thread {
    final CustomGalleryActivity activity;

    CustomGalleryLoaderThread(CustomGalleryActivity customGalleryActivity) {
        this.activity = customGalleryActivity;
    }

    @Override
    public void run() {
        // The task runs on activity.handler's looper. This thread's own looper is quit before
        // Looper.loop(), so the thread ends once the task is posted.
        Looper.prepare();
        this.activity.handler.post(new CustomGalleryPostTask(this));
        Looper.myLooper().quit();
        Looper.loop();
    }
}
