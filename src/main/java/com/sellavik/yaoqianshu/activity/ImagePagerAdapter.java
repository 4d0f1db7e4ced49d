/*
 * ViewPager adapter that shows ImageViewActivity's images one per page: each page is a new
 * TouchImageView that loads its attachment URL through ImageLoader, fits to screen and finishes
 * the activity on a single tap. The page view itself is the key object, so isViewFromObject
 * compares by identity and destroyItem removes it directly.
 */
package com.sellavik.yaoqianshu.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alnora.multiimages.FitMode;
import com.alnora.multiimages.TouchImageView;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.entity.Attachment;

class ImagePagerAdapter extends PagerAdapter {

	final ImageViewActivity activity;

	ImagePagerAdapter(ImageViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TouchImageView imageView = new TouchImageView(container.getContext(), null);

		// Every entry of images must be an Attachment, since each is cast before its url is read.
		String url = ((Attachment) activity.images.get(position)).url;
		// Remote images are loaded as-is, local ones through a file URI
		if (url.startsWith(AppConfig.serverUrl)) {
			ImageLoader.getInstance().displayImage(url, imageView);
		} else {
			ImageLoader.getInstance().displayImage("file://" + url, imageView);
		}
		imageView.setTag("image#" + position);
		imageView.setDisplayType(FitMode.FIT_TO_SCREEN);
		imageView.setSingleTapListener(new ImageTapListener(this));
		// Width and height of -1 are MATCH_PARENT, so each page fills the pager.
		container.addView(imageView, -1, -1);
		return imageView;
	}
}
