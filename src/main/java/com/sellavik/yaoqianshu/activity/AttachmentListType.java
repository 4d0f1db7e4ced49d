/*
 * Subclassing TypeToken keeps the generic type List<Attachment> at runtime, so Gson can build
 * attachment lists from a JSON array through getType().
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.entity.Attachment;

import java.util.List;

class AttachmentListType extends TypeToken<List<Attachment>> {
	
	final LoanDetailSuccessCallback parent;
	
	AttachmentListType(LoanDetailSuccessCallback parent) {
		this.parent = parent;
	}
}
