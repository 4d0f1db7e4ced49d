/*
 * WebView client for the web screen that hides the loading dialog when a page finishes and loads a
 * bundled asset page when loading fails.
 */
package com.sellavik.yaoqianshu.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sellavik.yaoqianshu.R;

class WebPageClient extends WebViewClient {
	final WebActivity activity;

	WebPageClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The activity's type picks the local page and title: 0 is lending rules, 1 is the user
		// agreement, and 2 is about; any other value leaves the failed page as it is.
		switch(activity.type) {
			case 0:
				activity.titleView.setText(R.string.title_lend_rule);
				activity.webView.loadUrl("file:///android_asset/brrow_information.html");
				break;
			case 1:
				activity.titleView.setText(R.string.title_user_agreement);
				activity.webView.loadUrl("file:///android_asset/agreement.html");
				break;
			case 2:
				activity.titleView.setText(R.string.title_about);
				activity.webView.loadUrl("file:///android_asset/contact.html");
				break;
		}
	}
}
