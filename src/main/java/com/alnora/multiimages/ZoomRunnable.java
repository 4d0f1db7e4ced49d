/*
 * Animates a zoom one frame at a time. Each run clamps the elapsed time to the duration, eases a
 * scale change of up to delta on top of startScale, and applies it around the focus point. It
 * reposts itself on the target's handler until the duration has passed, then reports the final
 * scale and recenters.
 */
package com.alnora.multiimages;

class ZoomRunnable implements Runnable {
	final ZoomableImageView target;
	final float duration;
	final long startTime;
	final float delta;
	final float startScale;
	final float focusX;
	final float focusY;

	ZoomRunnable( ZoomableImageView target, float duration, long startTime, float delta, float startScale, float focusX, float focusY ) {
		this.target = target;
		this.duration = duration;
		this.startTime = startTime;
		this.delta = delta;
		this.startScale = startScale;
		this.focusX = focusX;
		this.focusY = focusY;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		long now = System.currentTimeMillis();
		// Clamping makes the last frame exact: easeInOut(duration, 0, delta, duration) gives t =
		// 2, then 0 after the shift, so delta/2 * 2 = delta.
		float currentMs = Math.min( duration, now - startTime );
		
		float newScale = (float) target.easing.easeInOut(currentMs, 0, delta, duration);
		
		target.zoomAround( startScale +  newScale, focusX, focusY );
	
		if ( currentMs < duration  ) {
			target.handler.post( this );
		} else {
			target.onZoomAnimationCompleted( target.getScale() );
			target.center( true, true );
		}
	}
}
