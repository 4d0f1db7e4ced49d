/*
 * Gson type token that carries the generic List<Attachment> type, so the upload callback can parse
 * the uploaded files array into Attachment objects.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Attachment;

import java.util.List;

class AttachmentListTypeToken extends com.google.gson.reflect.TypeToken<List<Attachment>> {
    final ReleaseLoanUploadCallback owner;

    AttachmentListTypeToken(ReleaseLoanUploadCallback owner) {
        this.owner = owner;
    }
}
