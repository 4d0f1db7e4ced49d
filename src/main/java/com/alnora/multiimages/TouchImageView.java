/*
 * Every touch event goes to the scale detector first and reaches the gesture detector only while
 * no pinch is in progress, so a pinch never also counts as a drag or a tap. Both detectors change
 * the inherited suppMatrix through zoomAround, zoomTo or postTranslate. Each change ends in
 * center, which keeps the image against the view's edges and redraws it.
 */
package com.alnora.multiimages;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A ZoomableImageView driven by touch: pinch zooms, a drag moves a zoomed image, a double tap
 * zooms in or back to 1, and a single tap goes to the OnSingleTapListener.
 */
public class TouchImageView extends ZoomableImageView {
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private OnSingleTapListener singleTapListener;

	public TouchImageView( Context context, AttributeSet attrs ) {
		super( context, attrs );
		scaleDetector = new ScaleGestureDetector( context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale( ScaleGestureDetector detector ) {
				// The target is the current scale times this event's step factor, and zoomAround
				// clamps it to between 1 and MAX_SCALE: at scale 2, a factor of 1.1 asks for 2.2.
				zoomAround( getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY() );
				return true;
			}
		} );
		gestureDetector = new GestureDetector( context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed( MotionEvent e ) {
				if ( singleTapListener != null ) singleTapListener.onTap();
				return true;
			}

			@Override
			public boolean onDoubleTap( MotionEvent e ) {
				// Any zoom above 1 animates back to 1 over 200 ms, and scale 1 animates to 2.
				zoomTo( getScale() > 1f ? 1f : 2f, 200f );
				return true;
			}

			@Override
			public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY ) {
				if ( getScale() > 1f ) {
					// Scroll distances are the old position minus the new one, so they are negated
					// to move the image with the finger; center then stops it at an edge.
					suppMatrix.postTranslate( -distanceX, -distanceY );
					center( true, true );
				}
				return true;
			}
		} );
	}

	public void setSingleTapListener( OnSingleTapListener listener ) {
		singleTapListener = listener;
	}

	@Override
	public boolean onTouchEvent( MotionEvent event ) {
		scaleDetector.onTouchEvent( event );
		if ( !scaleDetector.isInProgress() ) gestureDetector.onTouchEvent( event );
		return true;
	}

	/**
	 * A zoomed image scrolls itself until its edge shows, and only then lets the pager turn.
	 */
	@Override
	public boolean canScrollHorizontally( int direction ) {
		RectF rect = getBitmapRect();
		if ( getScale() <= 1f || rect == null ) return false;
		// The 1-pixel slack lets an edge that center left flush, give or take rounding, count as
		// shown, so the pager can turn.
		return direction > 0 ? rect.right > getWidth() + 1 : rect.left < -1;
	}
}
