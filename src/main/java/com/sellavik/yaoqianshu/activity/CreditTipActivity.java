/*
 * Shows the user's remaining credit line and a block of text that ends in two tappable links.
 * onCreate reads the Creditor passed in the intent, builds the credit line as HTML, and wraps the
 * two link strings in spans before either content branch uses them. Users whose level is 2 get the
 * bottom layout and showTip(1); everyone else gets the same credit_tip3 text with the bottom
 * layout hidden. The radio group, confirm and cancel buttons are handed to listener classes that
 * each receive this activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.sellavik.yaoqianshu.util.DialogUtil;

public class CreditTipActivity extends Activity {
    private Dialog loadingDialog;
    private View cancelButton;
    View nextButton;
    private View bottomLayout;
    private RadioGroup radioGroup;
    private TextView creditTipText;
    private TextView contentText;
    private String firstLinkText;
    private String secondLinkText;
    private String tipText;
    private SpannableString firstLinkSpan;
    private SpannableString secondLinkSpan;
    Creditor creditor;
    int h;
    private Response.ErrorListener callback;

    public CreditTipActivity() {
        this.h = 10000;
        this.callback = new CreditTipErrorCallback(this);
    }

    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        this.setContentView(R.layout.activity_credit_tip);
        this.initViews();
        // The creditor arrives from the intent as a Serializable and is stored for the listener
        // classes; nothing else in this class reads it.
        this.creditor = (Creditor)this.getIntent().getSerializableExtra("creditor");
        this.firstLinkText = this.getString(R.string.service);
        this.secondLinkText = this.getString(R.string.loan_introduce);
        // remaining credit limit shown in units of 10000
        int temp = (int)Application.getUser().remaincreditlimit/100;
        // The value is cast to int and integer-divided by 100 twice, dropping fractions at each
        // step: a limit of 256000 gives temp 2560 and shows 25 followed by the ten-thousand-yuan
        // label.
        this.tipText = String.valueOf(this.getString(R.string.you_have)) + DialogUtil.redFontText(temp/100 + this.getString(R.string.ten_thousand_yuan)) + this.getString(R.string.right_bracket);
        // The text is parsed as HTML so that any markup redFontText puts around the amount is
        // rendered rather than shown as literal tags.
        this.creditTipText.setText(Html.fromHtml(this.tipText));
        this.firstLinkSpan = new SpannableString(this.firstLinkText);
        // Each span covers its whole string, from index 0 to its length. The spans are built
        // before the branch below because both branches, and any later showTip call, append them.
        this.firstLinkSpan.setSpan(new CreditTipRuleSpan(this), 0, this.firstLinkText.length(), 17);
        this.secondLinkSpan = new SpannableString(this.secondLinkText);
        this.secondLinkSpan.setSpan(new CreditTipAgreementSpan(this), 0, this.secondLinkText.length(), 17);
        if (Application.getUserLevel() == 2) {
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.showTip(1);
        }
        else {
            this.bottomLayout.setVisibility(View.GONE);
            // This branch builds the same text as showTip(1), but the bottom layout stays hidden.
            this.contentText.setText(R.string.credit_tip3);
            this.contentText.append(this.firstLinkSpan);
            this.contentText.append(this.getString(R.string.and));
            this.contentText.append(this.secondLinkSpan);
            // Without LinkMovementMethod the TextView does not pass taps on to clickable spans, so
            // the two links would not respond.
            this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        this.radioGroup.setOnCheckedChangeListener(new CreditTipAmountChangeListener(this));
        this.nextButton.setOnClickListener(new CreditTipConfirmListener(this));
        this.cancelButton.setOnClickListener(new CreditTipBackListener(this));
    }

    private void initViews() {
        this.loadingDialog = DialogUtil.createDefaultDialog(this);
        ((TextView)this.findViewById(R.id.titleTextView)).setText(R.string.credit_hint);
        this.findViewById(R.id.back).setOnClickListener(new CreditTipCloseListener(this));
        this.contentText = (TextView)this.findViewById(R.id.textView);
        this.creditTipText = (TextView)this.findViewById(R.id.leftCreditLineTextView);
        this.radioGroup = (RadioGroup)this.findViewById(R.id.radioGroup);
        this.nextButton = this.findViewById(R.id.sure);
        this.cancelButton = this.findViewById(R.id.backView);
        this.bottomLayout = this.findViewById(R.id.select);
    }

    /**
     * Level 1 selects credit_tip3 and every other value selects credit_tip2; both append the two
     * link spans joined by the "and" string. The method reads firstLinkSpan and secondLinkSpan, so
     * it must not run before onCreate has built them.
     */
    final void showTip(final int level) {
        if (level == 1) {
            // setText replaces the earlier content, so repeated calls do not stack text.
            this.contentText.setText(R.string.credit_tip3);
            this.contentText.append(this.firstLinkSpan);
            this.contentText.append(this.getString(R.string.and));
            this.contentText.append(this.secondLinkSpan);
            this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else {
            this.contentText.setText(R.string.credit_tip2);
            this.contentText.append(this.firstLinkSpan);
            this.contentText.append(this.getString(R.string.and));
            this.contentText.append(this.secondLinkSpan);
            this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause, so the two calls bracket the time
        // this screen is in the foreground.
        com.analytics.agent.AnalyticsAgent.onPageStart("creditTip");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("creditTip");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

}
