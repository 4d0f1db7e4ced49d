/*
 * Clickable span for EmailTwoActivity text that draws in blue with the underline switched off and,
 * on tap, only clears the selection of the TextView's text, leaving the activity open.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;

class NoUnderlineLinkSpan extends ClickableSpan {

	private final EmailTwoActivity activity;

	NoUnderlineLinkSpan(EmailTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Selection.removeSelection((Spannable) ((TextView) view).getText());
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(activity.getResources().getColor(R.color.blue));
		ds.setUnderlineText(false);
	}
}
