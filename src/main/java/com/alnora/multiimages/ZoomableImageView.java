/*
 * Shows a drawable through displayMatrix, which is baseMatrix followed by suppMatrix. fit()
 * derives baseMatrix from the view and drawable sizes, and suppMatrix holds the user's zoom and
 * pan. A new drawable resets suppMatrix and refits, while a changed layout only refits. Every
 * change to suppMatrix in the code shown ends in center(), the one place that pushes the combined
 * matrix to the view. getScale reads only suppMatrix's x scale, so zoom is measured against the
 * fitted size.
 */
package com.alnora.multiimages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alnora.multiimages.drawable.PaintedBitmapDrawable;
import com.alnora.multiimages.easing.CubicEasing;
import com.alnora.multiimages.easing.Easing;

/**
 * An image fitted to the view by its FitMode, then zoomed and moved by a second matrix. Scale 1
 * is the fitted size.
 */
public class ZoomableImageView extends ImageView {
	static final float MAX_SCALE = 3f;

	final Easing easing = new CubicEasing();
	final Handler handler = new Handler();
	private final Matrix baseMatrix = new Matrix();
	protected final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	/**
	 * A scratch array reused by getScale, so reading the scale allocates nothing.
	 */
	private final float[] values = new float[9];
	private FitMode fitMode = FitMode.FIT_IF_BIGGER;

	public ZoomableImageView( Context context, AttributeSet attrs ) {
		super( context, attrs );
		setScaleType( ScaleType.MATRIX );
	}

	public void setDisplayType( FitMode fitMode ) {
		this.fitMode = fitMode;
		requestLayout();
	}

	@Override
	public void setImageBitmap( Bitmap bitmap ) {
		// Wrapping the bitmap sends it through setImageDrawable, so a new bitmap also resets the
		// zoom and refits.
		setImageDrawable( bitmap == null ? null : new PaintedBitmapDrawable( bitmap ) );
	}

	@Override
	public void setImageDrawable( Drawable drawable ) {
		super.setImageDrawable( drawable );
		// The zoom and pan from the previous image are dropped before the new one is fitted.
		suppMatrix.reset();
		fit();
	}

	@Override
	protected void onLayout( boolean changed, int left, int top, int right, int bottom ) {
		super.onLayout( changed, left, top, right, bottom );
		if ( changed ) fit();
	}

	/**
	 * Sets the base matrix that places the drawable in the view as the FitMode says, centred.
	 */
	private void fit() {
		Drawable drawable = getDrawable();
		// Before the first layout the width is 0 and nothing is fitted; onLayout fits the image
		// once the view has a size.
		if ( drawable == null || getWidth() == 0 ) return;
		float width = drawable.getIntrinsicWidth();
		float height = drawable.getIntrinsicHeight();
		// A 2000x1000 image in a 1000x1000 view gives min(0.5, 1) = 0.5, which fits the width. A
		// 500x250 image gives min(2, 4) = 2, which FIT_IF_BIGGER turns back to 1.
		float scale = Math.min( getWidth() / width, getHeight() / height );
		if ( fitMode == FitMode.NONE || ( fitMode == FitMode.FIT_IF_BIGGER && scale > 1 ) ) scale = 1;
		baseMatrix.setScale( scale, scale );
		// This centres the scaled image: 2000x1000 at 0.5 becomes 1000x500, so it shifts by (0,
		// 250).
		baseMatrix.postTranslate( ( getWidth() - width * scale ) / 2, ( getHeight() - height * scale ) / 2 );
		center( true, true );
	}

	public float getScale() {
		suppMatrix.getValues( values );
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Zooms to the scale, kept between 1 and MAX_SCALE, with the point cx, cy held in place.
	 */
	void zoomAround( float scale, float cx, float cy ) {
		scale = Math.max( 1f, Math.min( MAX_SCALE, scale ) );
		// postScale multiplies the current scale, so the factor is the target over the current
		// scale: going from 2 to 3 uses 1.5.
		float delta = scale / getScale();
		suppMatrix.postScale( delta, delta, cx, cy );
		center( true, true );
	}

	/**
	 * Animates the zoom from the current scale to the given one around the view's centre.
	 */
	public void zoomTo( float scale, float durationMs ) {
		float oldScale = getScale();
		// The runnable gets the start time, the scale change (target minus current, for example 2
		// - 1 = 1) and the starting scale, and it zooms about the view centre.
		handler.post( new ZoomRunnable( this, durationMs, System.currentTimeMillis(), scale - oldScale, oldScale, getWidth() / 2f, getHeight() / 2f ) );
	}

	/**
	 * Called by ZoomRunnable at the end of an animated zoom; zoomAround already kept the scale
	 * within its limits, so there is nothing left to settle here.
	 */
	void onZoomAnimationCompleted( float scale ) {
	}

	/**
	 * The drawable's rectangle on screen, or null without a drawable.
	 */
	RectF getBitmapRect() {
		Drawable drawable = getDrawable();
		if ( drawable == null ) return null;
		RectF rect = new RectF( 0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() );
		displayMatrix.set( baseMatrix );
		displayMatrix.postConcat( suppMatrix );
		displayMatrix.mapRect( rect );
		return rect;
	}

	/**
	 * Moves the image so that, on each chosen axis, it is centred when smaller than the view and
	 * leaves no gap at an edge when larger; then shows the result.
	 */
	void center( boolean horizontal, boolean vertical ) {
		RectF rect = getBitmapRect();
		if ( rect == null ) return;
		float deltaX = 0, deltaY = 0;
		if ( horizontal ) deltaX = offset( rect.left, rect.right, getWidth() );
		if ( vertical ) deltaY = offset( rect.top, rect.bottom, getHeight() );
		suppMatrix.postTranslate( deltaX, deltaY );
		displayMatrix.set( baseMatrix );
		displayMatrix.postConcat( suppMatrix );
		setImageMatrix( displayMatrix );
	}

	private static float offset( float start, float end, int size ) {
		// An image smaller than the view is centred: a 600-wide image at left 100 in a 1000-wide
		// view moves by (1000 - 600) / 2 - 100 = 100.
		if ( end - start < size ) return ( size - ( end - start ) ) / 2 - start;
		// An image larger than the view closes a gap at its start by moving back by start, or a
		// gap at its end by moving forward by size - end.
		if ( start > 0 ) return -start;
		if ( end < size ) return size - end;
		return 0;
	}
}
