/*
 * Clickable span drawn in a fixed color without an underline; its click does nothing unless a
 * subclass overrides it.
 */
package com.sellavik.yaoqianshu.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {

    @Override
    public void onClick(View view) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(-12869920);
        ds.setUnderlineText(false);
    }
}
