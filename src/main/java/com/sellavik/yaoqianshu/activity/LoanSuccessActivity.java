/*
 * Shows a confirmation screen for the loan passed in the launching intent's "loan" extra. onCreate
 * reads that Loan, binds the views in initViews and then fills in the amount, creation time, title
 * and order number. The back and close controls each get a listener that is built with this
 * activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

public class LoanSuccessActivity extends Activity {
	private TextView titleText, amountText, timeText, orderNoText;

	private Loan loan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_success);
		// The intent must carry a Serializable Loan under "loan", because every setText call below
		// dereferences it.
		loan = (Loan) getIntent().getSerializableExtra("loan");
		// This must run before the setText calls that follow, because those calls use the TextView
		// fields that initViews assigns.
		initViews();
		// The amount is formatted as yuan and inserted into a string resource, and the result is
		// parsed as HTML so the resource's markup is rendered.
		amountText.setText(Html.fromHtml(getString(R.string.loan_success_text_amount, MoneyFormatter.formatMoneyYuan(loan.loanmainval))));
		timeText.setText(loan.loancreatetime);
		titleText.setText(loan.loantitle);
		orderNoText.setText(loan.loanorderno);
		findViewById(R.id.close).setOnClickListener(new LoanSuccessCloseListener(this));
	}

	private void initViews() {
		((TextView) findViewById(R.id.title)).setText(R.string.loan_success_title);
		findViewById(R.id.back).setOnClickListener(new LoanSuccessBackListener(this));
		amountText = (TextView) findViewById(R.id.amount);
		titleText = (TextView) findViewById(R.id.loan_title);
		timeText = (TextView) findViewById(R.id.time);
		orderNoText = (TextView) findViewById(R.id.order_no);
	}

}
