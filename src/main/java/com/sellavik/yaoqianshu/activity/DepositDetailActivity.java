package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Layout-only screen; onResume and onPause pass the same page key.
 */
public class DepositDetailActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2130903074);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart(this.getString(2131034301));
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd(this.getString(2131034301));
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

}
