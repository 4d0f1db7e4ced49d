package com.alnora.multiimages;

/**
 * Interface definition for a callback to be invoked when the page changes
 */
public interface OnPageChangedListener {
	/**
	 * Called with the position of the page now current.
	 */
	void onPageChanged(int position);
}
