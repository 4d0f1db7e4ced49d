/*
 * A callback with one no-argument method, which TouchImageView calls on a confirmed single tap.
 */
package com.alnora.multiimages;

/**
 * Interface definition for a callback to be invoked when the image is tapped once.
 */
public interface OnSingleTapListener {
	void onTap();
}
