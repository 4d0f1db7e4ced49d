/*
 * The transform is held as three numbers, the scale and the image's top-left corner dx, dy, and
 * applyMatrix rebuilds the image Matrix from them after each change. Pinches go to a
 * ScaleGestureDetector, and drags and double taps go to a GestureDetector. Both end in
 * keepInBounds, which needs a bounds provider and a drawable. center and setScale place the image
 * without that check. getCroppedImage inverts the same transform to map the bounds back to bitmap
 * pixels.
 */
package com.sellavik.yaoqianshu.view.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.sellavik.yaoqianshu.view.cropoverlay.CropOverlayView;

/**
 * An image that pinches to zoom, drags and double-taps to the medium scale. A scale is screen
 * pixels per image pixel. After each gesture the image is kept over the rectangle of the
 * ImageBoundsProvider, and getCroppedImage returns the part of the bitmap under it.
 */
public class PhotoView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ImageBoundsProvider boundsProvider;
    private float scale = 1;
    private float mediumScale = 1;
    /**
     * maximumScale caps zooming, but keepInBounds raises the scale to its own minimum even when
     * that is above this cap.
     */
    private float maximumScale = 1;
    // Position of the image's top-left corner in the view.
    private float dx;
    private float dy;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With MATRIX, the ImageView draws the image only through the matrix given to
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the change since the previous event, so it multiplies the
                // current scale rather than replacing it.
                zoom(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the finger's movement since the last event with the sign
                // reversed, so subtracting moves the image with the finger.
                dx -= distanceX;
                dy -= distanceY;
                keepInBounds();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below the medium scale a double tap zooms in to it; otherwise it zooms out as
                // far as the bounds allow.
                zoom(scale < mediumScale ? mediumScale : 0, e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * Returns the scale at which the drawable just covers the crop window of a full-screen
     * CropOverlayView.
     */
    public float getStartScale(BitmapDrawable drawable) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int side = CropOverlayView.getWindowSide(metrics.widthPixels, metrics.heightPixels, metrics.density);
        // E.g. a 960 px window and a 3000x2000 image give 960 / 2000 = 0.48, so the shorter side
        // exactly fills the window.
        return (float) side / Math.min(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public void setImageBoundsListener(ImageBoundsProvider boundsProvider) {
        this.boundsProvider = boundsProvider;
    }

    public void setMediumScale(float mediumScale) {
        this.mediumScale = mediumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    /**
     * Sets the scale with the image centred in the view.
     */
    public void setScale(float scale) {
        this.scale = scale;
        center();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before layout, width and height are 0, so this first centring is off until onSizeChanged
        // centres again.
        center();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center();
    }

    private void center() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // E.g. a view 1080 wide and an image 2000 wide at 0.48 (960 px) give dx 60.
            dx = (getWidth() - drawable.getIntrinsicWidth() * scale) / 2;
            dy = (getHeight() - drawable.getIntrinsicHeight() * scale) / 2;
            applyMatrix();
        }
    }

    private void zoom(float newScale, float focusX, float focusY) {
        // Only the upper limit applies here; the lower one comes from keepInBounds.
        newScale = Math.min(newScale, maximumScale);
        // The image point under the focus stays under it.
        dx = focusX - (focusX - dx) * newScale / scale;
        dy = focusY - (focusY - dy) * newScale / scale;
        scale = newScale;
        keepInBounds();
    }

    /**
     * Raises the scale until the image covers the bounds, then moves it so that it does.
     */
    private void keepInBounds() {
        Rect bounds = boundsProvider.getImageBounds();
        Drawable drawable = getDrawable();
        // Takes the larger ratio so both sides cover the bounds; e.g. bounds 960x960 and an image
        // 3000x2000 give max(0.32, 0.48) = 0.48.
        float minScale = Math.max((float) bounds.width() / drawable.getIntrinsicWidth(),
                (float) bounds.height() / drawable.getIntrinsicHeight());
        if (scale < minScale) {
            scale = minScale;
        }
        // Keeps the image's left edge at or left of bounds.left and its right edge at or right of
        // bounds.right; e.g. bounds 60 to 1020 and a 1440 px wide image allow dx from -420 to 60.
        dx = Math.max(Math.min(dx, bounds.left), bounds.right - drawable.getIntrinsicWidth() * scale);
        dy = Math.max(Math.min(dy, bounds.top), bounds.bottom - drawable.getIntrinsicHeight() * scale);
        applyMatrix();
    }

    private void applyMatrix() {
        // Scale is applied before translate, so dx and dy are in view pixels.
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event, but drags and double taps are skipped during a
        // pinch, so a two-finger move does not also pan.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }

    /**
     * Copies the part of the bitmap under the bounds into a new bitmap.
     */
    public Bitmap getCroppedImage() {
        Rect bounds = boundsProvider.getImageBounds();
        // The transform works in intrinsic size while this works in bitmap pixels, so the drawable
        // must be a BitmapDrawable whose intrinsic size matches its bitmap.
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        // Inverts view x = dx + scale * bitmap x; e.g. bounds.left 60, dx -420 and scale 0.48 give
        // (60 + 420) / 0.48 = 1000. Results are rounded and clamped to the bitmap.
        int left = Math.max(0, Math.round((bounds.left - dx) / scale));
        int top = Math.max(0, Math.round((bounds.top - dy) / scale));
        int right = Math.min(bitmap.getWidth(), Math.round((bounds.right - dx) / scale));
        int bottom = Math.min(bitmap.getHeight(), Math.round((bounds.bottom - dy) / scale));
        // The new bitmap is sized to the clamped rectangle, and the source part is drawn 1:1 into
        // it.
        Bitmap cropped = Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(bitmap, new Rect(left, top, right, bottom),
                new Rect(0, 0, right - left, bottom - top), null);
        return cropped;
    }
}
