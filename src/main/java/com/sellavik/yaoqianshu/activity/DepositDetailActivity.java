/*
 * Shows a fixed deposit detail layout and reports the page to the analytics agent while it is in
 * the foreground, under a name read from string resources.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import com.sellavik.yaoqianshu.R;

public class DepositDetailActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_deposit_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd read the same string resource, so both calls name the same
        // page.
        com.analytics.agent.AnalyticsAgent.onPageStart(this.getString(R.string.deposit_detail));
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd(this.getString(R.string.deposit_detail));
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

}
