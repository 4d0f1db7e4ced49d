/*
 * Shows one guide page in a WebView. The type extra indexes the guide_urls array, and that entry
 * is appended to AppConfig.guideUrl. Caching is turned off, and the loading dialog is shown before
 * the page starts loading. loadingDialog is package-visible, so GuideWebViewClient, built with
 * this activity, can reach it.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;

public class GuideDetailActivity extends Activity {

    private int type;
    private WebView webView;
    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_detail);
        ((TextView) findViewById(R.id.title)).setText(R.string.app_guide);
        findViewById(R.id.left).setOnClickListener(new GuideDetailBackClickListener(this));
        // Defaults to 0, the first URL. type must be within guide_urls: type 2 loads
        // AppConfig.guideUrl followed by urls[2], while an index past the end of the array throws.
        type = getIntent().getIntExtra("type", 0);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE); //设置不使用缓存
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        loadingDialog.show();
        String[] urls = getResources().getStringArray(R.array.guide_urls);
        webView.loadUrl(AppConfig.guideUrl + urls[type]);
        webView.setWebViewClient(new GuideWebViewClient(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("guideDetail");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("guideDetail");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }
}
