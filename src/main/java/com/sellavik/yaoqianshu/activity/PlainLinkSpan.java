/*
 * Clickable span for EmailTwoActivity that only colours its text with primary_dark; its tap does
 * nothing, and with no super call no link underline is applied.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sellavik.yaoqianshu.R;

class PlainLinkSpan extends ClickableSpan {

	private final EmailTwoActivity activity;

	PlainLinkSpan(EmailTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(activity.getResources().getColor(R.color.primary_dark));
	}

}
