/*
 * Single-tap listener that finishes the ImageViewActivity held by the given ImagePagerAdapter,
 * closing the viewer.
 */
package com.sellavik.yaoqianshu.activity;

import com.alnora.multiimages.OnSingleTapListener;

class ImageTapListener implements OnSingleTapListener {

	private final ImagePagerAdapter activity;

	ImageTapListener(ImagePagerAdapter adapter) {
		this.activity = adapter;
	}

	@Override
	public void onTap() {
		activity.activity.finish();
	}
}
