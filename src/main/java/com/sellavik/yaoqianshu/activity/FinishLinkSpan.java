/*
 * Clickable text span for EmailTwoActivity that draws in the blue colour and, on tap, clears the
 * text selection then finishes the activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;

class FinishLinkSpan extends ClickableSpan {

	private final EmailTwoActivity activity;

	FinishLinkSpan(EmailTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Selection.removeSelection((Spannable) ((TextView) view).getText());
		activity.finish();
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// super is not called, so the default link colour and underline are not applied; only the
		// blue colour is set.
		ds.setColor(activity.getResources().getColor(R.color.blue));
	}
}
