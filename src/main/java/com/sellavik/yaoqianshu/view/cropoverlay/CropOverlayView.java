/*
 * Dims the view around a square hole centred in it. onSizeChanged sizes the hole from the shorter
 * side, and getImageBounds returns it. getWindowSide is static so the same size can be computed
 * without a laid-out instance.
 */
package com.sellavik.yaoqianshu.view.cropoverlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims everything but a centred square crop window and outlines the window.
 */
public class CropOverlayView extends View {
    private static final int MARGIN_DP = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect window = new Rect();

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The side of the crop window in a view of the given size: the shorter side less a margin on
     * each end.
     */
    public static int getWindowSide(int width, int height, float density) {
        // The margin is cast to int before doubling; e.g. 1080x1920 at density 3 gives 1080 - 2 *
        // 60 = 960.
        return Math.min(width, height) - 2 * (int) (MARGIN_DP * density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int side = getWindowSide(w, h, getResources().getDisplayMetrics().density);
        // E.g. w 1080, h 1920 and side 960 give left 60, top 480, right 1020, bottom 1440.
        window.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
    }

    public Rect getImageBounds() {
        // Returns the live Rect, not a copy; it changes on the next size change, and callers must
        // not modify it.
        return window;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // Top and bottom strips span the full width, while the left and right strips lie only
        // between them, so no area is darkened twice.
        canvas.drawRect(0, 0, getWidth(), window.top, paint);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, window.top, window.left, window.bottom, paint);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xffffffff);
        canvas.drawRect(window, paint);
    }
}
