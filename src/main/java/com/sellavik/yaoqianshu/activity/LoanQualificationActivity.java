/*
 * Shows the loan qualification screen, with a header title, a back button and a personal-info
 * button that each get their own listener, and reports page start and end to the analytics agent
 * on resume and pause.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;

public class LoanQualificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_form);
        initViews();
        // Wired after initViews, which sets up the header title and back button.
        findViewById(R.id.btn_personal_info).setOnClickListener(new LoanQualificationMyInfoListener(this));
    }

    private void initViews() {
        ((TextView) findViewById(R.id.header_title_text)).setText(R.string.loan_qualification_title);
        findViewById(R.id.header_back_btn).setOnClickListener(new LoanQualificationCloseListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //搜集信息
        com.analytics.agent.AnalyticsAgent.onPageStart("loanQualifications");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //搜集信息
        com.analytics.agent.AnalyticsAgent.onPageEnd("loanQualifications");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

}
