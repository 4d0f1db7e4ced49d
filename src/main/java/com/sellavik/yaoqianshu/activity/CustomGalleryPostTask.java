/*
 * Runnable that CustomGalleryLoaderThread posts to activity.handler; on that handler's thread it
 * runs loadLocalImages and gives the result to galleryAdapter.setFiles.
 */
package com.sellavik.yaoqianshu.activity;

class CustomGalleryPostTask implements Runnable {
    final CustomGalleryLoaderThread owner;

    CustomGalleryPostTask(CustomGalleryLoaderThread customGalleryLoaderThread) {
        this.owner = customGalleryLoaderThread;
    }

    @Override
    public void run() {
        this.owner.activity.galleryAdapter.setFiles(this.owner.activity.loadLocalImages());
    }
}
