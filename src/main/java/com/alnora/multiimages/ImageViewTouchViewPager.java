/*
 * A ViewPager that registers a PagerChangeListener on construction and passes the pager itself to
 * it, so that listener can reach the pager and its pages whenever the page changes.
 */
package com.alnora.multiimages;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager of TouchImageViews tagged "image#<position>"; a PagerChangeListener resets the zoom of
 * the page that comes into view.
 */
public class ImageViewTouchViewPager extends ViewPager {
	OnPageChangedListener onPageChangedListener;
	int previousPosition;

	public ImageViewTouchViewPager( Context context, AttributeSet attrs ) {
		super( context, attrs );
		addOnPageChangeListener( new PagerChangeListener( this ) );
	}
}
