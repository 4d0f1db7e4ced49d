/*
 * Uploads local image files as one multipart form POST on a background thread and passes the
 * server's reply to the owning UploadTask's callback. doInBackground runs upload with the resource
 * key and id, and onPostExecute forwards the string result on the UI thread. The result is the
 * response body on HTTP 200, and null on any other status or on an I/O failure.
 */
package com.sellavik.yaoqianshu.net;

import android.os.AsyncTask;
import android.util.Log;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.Attachment;

import java.io.File;
import java.io.IOException;

class UploadAsyncTask extends AsyncTask {

    final UploadTask uploader;

    UploadAsyncTask(UploadTask uploader) {
        this.uploader = uploader;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast holds because UploadTask executes with a String varargs array; args[0] and
        // args[1] must both be present.
        return upload((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverResult((String) o);
    }

    protected String upload(String ...args) {
        long time = System.currentTimeMillis();
        OkHttpClient client = new OkHttpClient();
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("uid", Application.getUserId())
                .addFormDataPart("source", "1")
                .addFormDataPart("filetype", "img")
                .addFormDataPart("resourcekey", args[0])
                .addFormDataPart("resourceid", args[1]);

        // Each attachment's url is read as a local file path and sent as another files[] part, all
        // under the same file name.
        for (Attachment attachment : uploader.attachments) {
            builder.addFormDataPart("files[]", "crop.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new File(attachment.url)));
        }
        RequestBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url(com.sellavik.yaoqianshu.util.AppConfig.apiUrl + "/uploadfs")
                .post(requestBody)
                .build();

        try {
            // execute blocks, which is acceptable because this runs off the UI thread.
            Response response = client.newCall(request).execute();
            Log.d("--------------time", (System.currentTimeMillis() - time) + "size");
            return response.code() == 200 ? response.body().string() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void deliverResult(String result) {
        uploader.callback.onResult(result);
    }
}
