/*
 * Click handler that closes the web page screen by finishing its activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class WebFinishListener implements View.OnClickListener {
	final WebActivity activity;

	WebFinishListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
