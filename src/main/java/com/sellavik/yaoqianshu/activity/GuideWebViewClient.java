/*
 * WebView client for GuideDetailActivity that dismisses the activity's loading dialog once a page
 * has finished loading, after the default handling.
 */
package com.sellavik.yaoqianshu.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GuideWebViewClient extends WebViewClient {

	private final GuideDetailActivity activity;

	GuideWebViewClient(GuideDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.loadingDialog.dismiss();
	}
}
