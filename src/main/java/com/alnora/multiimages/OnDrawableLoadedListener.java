package com.alnora.multiimages;

import android.graphics.drawable.Drawable;

/**
 * Interface definition for a callback to be invoked when the Drawable has been loaded.
 */
public interface OnDrawableLoadedListener {
	/**
	 * Called with the drawable once it has been loaded.
	 */
	void onDrawableLoaded( Drawable drawable );
}
