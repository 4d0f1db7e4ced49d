/*
 * Gson type token that carries the generic List<Attachment> type, so the attachments callback can
 * parse its JSON array into Attachment objects.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.Attachment;

import java.util.List;

class AttachmentsTypeToken extends com.google.gson.reflect.TypeToken<List<Attachment>> {
    final ReleaseLoanAttachmentsCallback owner;

    AttachmentsTypeToken(ReleaseLoanAttachmentsCallback owner) {
        this.owner = owner;
    }
}
