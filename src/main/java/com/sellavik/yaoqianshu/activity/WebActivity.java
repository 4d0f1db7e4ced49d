/*
 * Shows one of four web pages picked by the "type" extra, each with its own title, with the
 * WebView cache turned off. A loading dialog is shown before loading starts, and page events go to
 * WebPageClient.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;

public class WebActivity extends Activity {

	WebView webView;
	TextView titleView;
	int type;
	Dialog loadingDialog;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		titleView = (TextView) findViewById(R.id.action_title);
		findViewById(R.id.action_finish).setOnClickListener(new WebFinishListener(this));
		type = getIntent().getIntExtra("type", 0);
		url = getIntent().getStringExtra("url");
		webView = (WebView) findViewById(R.id.webView);
		// LOAD_NO_CACHE fetches each page from the network instead of reusing cached copies.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		loadingDialog = DialogUtil.createDefaultDialog(this);
		loadingDialog.show();
		// Types 0 to 2 load fixed AppConfig addresses. Type 3 appends the "url" extra to
		// AppConfig.webUrl, so a missing extra yields the base followed by the text null. Any
		// other type loads nothing but still shows the dialog.
		switch (type) {
		case 0:
			titleView.setText(R.string.title_about_us);
			webView.loadUrl(AppConfig.borrowInfoUrl);
			break;
		case 1:
			titleView.setText(R.string.title_activity_help);
			webView.loadUrl(AppConfig.agreementUrl);
			break;
		case 2:
			titleView.setText(R.string.title_about_price);
			webView.loadUrl(AppConfig.contactUrl);
			break;
		case 3:
			titleView.setText(R.string.title_activity_open_protocol);
			webView.loadUrl(AppConfig.webUrl + url);
			break;
		}
		webView.setWebViewClient(new WebPageClient(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("web");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("web");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

}
