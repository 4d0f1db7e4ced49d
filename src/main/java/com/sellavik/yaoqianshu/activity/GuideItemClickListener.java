/*
 * List item click handler for GuideActivity that opens GuideDetailActivity, passing the clicked
 * row's position as the int extra "type"; for example the third row sends 2.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GuideItemClickListener implements AdapterView.OnItemClickListener {

	private final GuideActivity activity;

	GuideItemClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, GuideDetailActivity.class);
		intent.putExtra("type", position);
		activity.startActivity(intent);
	}
}
