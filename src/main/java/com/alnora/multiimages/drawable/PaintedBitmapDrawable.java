/*
 * Wraps a bitmap as a Drawable that paints it unscaled at the canvas origin through one Paint with
 * dithering and bitmap filtering turned on. Alpha and color filter changes go to that Paint. The
 * bitmap's pixel size is reported as both the intrinsic and the minimum size.
 */
package com.alnora.multiimages.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class PaintedBitmapDrawable extends Drawable {
	protected Bitmap bitmap;
	protected Paint paint;

	public PaintedBitmapDrawable( Bitmap bitmap) {
		this.bitmap = bitmap;
		paint = new Paint();
		paint.setDither( true );
		paint.setFilterBitmap( true );
	}

	@Override
	public void draw( Canvas canvas ) {
		canvas.drawBitmap( bitmap, 0, 0, paint );
	}

	@Override
	public int getOpacity() {
		// Reported as translucent whatever the bitmap holds, so callers treat it as possibly
		// see-through.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha( int alpha ) {
		paint.setAlpha( alpha );
	}

	@Override
	public void setColorFilter( ColorFilter cf ) {
		paint.setColorFilter( cf );
	}

	@Override
	public int getIntrinsicWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return bitmap.getHeight();
	}
	
	@Override
	public int getMinimumWidth() {
		return bitmap.getWidth();
	}
	
	@Override
	public int getMinimumHeight() {
		return bitmap.getHeight();
	}
}
