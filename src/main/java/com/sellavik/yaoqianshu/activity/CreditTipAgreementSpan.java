/*
 * Clickable text span on CreditTipActivity that draws in yqs_blue and, when tapped, opens
 * WebActivity with "type" 0. CreditTipRuleSpan does the same with type 1.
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

class CreditTipAgreementSpan extends ClickableSpan {
    final CreditTipActivity activity;

    CreditTipAgreementSpan(CreditTipActivity creditTipActivity) {
        this.activity = creditTipActivity;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so only the colour is set; the default underline and link colour
        // from ClickableSpan are not applied.
        textPaint.setColor(this.activity.getResources().getColor(R.color.yqs_blue));
    }

    @Override
    public void onClick(View view) {
        // Clears any selection left in the text by the tap; the cast needs the TextView's text to
        // be Spannable.
        Selection.removeSelection((Spannable) ((TextView) view).getText());
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("type", 0);
        this.activity.startActivity(intent);
    }
}
