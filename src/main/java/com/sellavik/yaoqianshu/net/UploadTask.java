/*
 * Starts an image upload as soon as it is constructed, keeping the callback and attachment list
 * that the background task reads.
 */
package com.sellavik.yaoqianshu.net;

import com.sellavik.yaoqianshu.entity.Attachment;

import java.util.List;

public class UploadTask {

    UploadCallback callback;
    List<Attachment> attachments;

    public UploadTask(UploadCallback callback, List<Attachment> attachments, String ...args) {
        this.callback = callback;
        this.attachments = attachments;
        UploadAsyncTask task = new UploadAsyncTask(this);
        task.execute(args);
    }
}
