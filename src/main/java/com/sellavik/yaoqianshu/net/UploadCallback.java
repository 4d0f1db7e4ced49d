/*
 * Receives an upload's response body, or null when the upload failed.
 */
package com.sellavik.yaoqianshu.net;

public interface UploadCallback {

    void onResult(String resultJson);
}
