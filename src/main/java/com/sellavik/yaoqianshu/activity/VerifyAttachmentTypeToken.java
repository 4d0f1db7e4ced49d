/*
 * A Gson TypeToken subclass carrying the List<Attachment> type used to parse the returned files
 * JSON array.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Attachment;

import java.util.List;

class VerifyAttachmentTypeToken extends TypeToken<List<Attachment>> {

    final VerifyUploadCallback parent;

    VerifyAttachmentTypeToken(VerifyUploadCallback parent) {
        this.parent = parent;
    }

}
