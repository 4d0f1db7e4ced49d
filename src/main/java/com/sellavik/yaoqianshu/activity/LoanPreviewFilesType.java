/*
 * Gson type token for a List of Attachment, so the loan preview callback can deserialise the
 * generic "files" array with its element type.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Attachment;

import java.util.List;

class LoanPreviewFilesType extends TypeToken<List<Attachment>> {
    final LoanPreviewQueryCallback outer;

    LoanPreviewFilesType(LoanPreviewQueryCallback outer) {
        this.outer = outer;
    }
}
