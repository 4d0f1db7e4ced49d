/*
 * Clickable text span on CreditTipActivity that is drawn in yqs_blue and opens WebActivity with
 * "type" 1 when tapped; CreditTipAgreementSpan is the same with type 0.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;

class CreditTipRuleSpan extends ClickableSpan {
    final CreditTipActivity activity;

    CreditTipRuleSpan(CreditTipActivity creditTipActivity) {
        this.activity = creditTipActivity;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // No call to super, so the span gets this colour but not ClickableSpan's default
        // underline.
        textPaint.setColor(this.activity.getResources().getColor(R.color.yqs_blue));
    }

    @Override
    public void onClick(View view) {
        // Drops the selection the tap leaves on the text; requires the TextView's text to be a
        // Spannable.
        Selection.removeSelection((Spannable) ((TextView) view).getText());
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("type", 1);
        this.activity.startActivity(intent);
    }
}
