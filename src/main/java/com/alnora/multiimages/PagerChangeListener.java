/*
 * Forwards page selections to the pager's page-changed callback. Once a swipe settles on a
 * different page, it resets that page's image zoom to 1. It reads and updates the pager's
 * previousPosition so the reset runs once per page change. Pages are found by the tag "image#"
 * plus their index.
 */
package com.alnora.multiimages;

import android.support.v4.view.ViewPager;
import android.util.Log;

class PagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final ImageViewTouchViewPager pager;
	
	PagerChangeListener( ImageViewTouchViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageSelected(int position) {
		if (pager.onPageChangedListener != null) {
			pager.onPageChangedListener.onPageChanged(position);
		}
	};

	@Override
	public void onPageScrollStateChanged( int state ) {
		// State 2 is ViewPager's settling state. The position check skips the reset when the pager
		// settles back on the page it started from.
		if (state == 2 && pager.previousPosition != pager.getCurrentItem() ) {
			try {
				TouchImageView current = (TouchImageView) pager.findViewWithTag("image#" + pager.getCurrentItem() );
				if ( current != null ) current.zoomTo(1.0f, 1.0f);
				
				pager.previousPosition = pager.getCurrentItem();
				
			} catch (ClassCastException ex) {
				Log.e("ImageViewTouchViewPager", "This view pager should have only ImageViewTouch as a children.", ex);
			}

		}
	}
	
};
