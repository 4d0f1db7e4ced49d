package com.alnora.multiimages;

/**
 * Interface definition for a callback to be invoked when the layout state has been changed.
 */
public interface OnImageLayoutListener {
	/**
	 * Receives the changed flag and four bounds in left, top, right, bottom order.
	 */
	void onLayoutChanged( boolean changed, int fromLeft, int fromTop, int fromRight, int fromBottom );
}
