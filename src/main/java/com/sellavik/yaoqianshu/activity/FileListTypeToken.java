/*
 * Gson type token carrying List<Attachment>, used by UploadResultListener to parse the uploaded
 * "files" array.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Attachment;

import java.util.List;

class FileListTypeToken extends TypeToken<List<Attachment>> {

	private final UploadResultListener uploadListener;

	FileListTypeToken(UploadResultListener listener) {
		uploadListener = listener;
	}
}
