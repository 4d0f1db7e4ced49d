/*
 * Uses the support library's CircularProgressDrawable as the ImageView's image. The animation
 * starts when the view is attached and stops when it is detached, so it does not keep running off
 * screen. setColorSchemeColors passes colours straight to the drawable.
 */
package com.sellavik.yaoqianshu.view.refresh;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An indeterminate circular spinner cycling through its colour scheme while attached.
 */
public class CircleProgressBar extends ImageView {
    private final CircularProgressDrawable drawable;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable = new CircularProgressDrawable(context);
        // DEFAULT selects the library's standard spinner size and stroke width.
        drawable.setStyle(CircularProgressDrawable.DEFAULT);
        setImageDrawable(drawable);
    }

    public void setColorSchemeColors(int... colors) {
        drawable.setColorSchemeColors(colors);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        drawable.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super, while the view is still attached.
        drawable.stop();
        super.onDetachedFromWindow();
    }
}
