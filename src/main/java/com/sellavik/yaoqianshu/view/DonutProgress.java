/*
 * Custom view that draws a grey track, a coloured arc over it and an optional centred label, all
 * in onDraw from the progress, text and paint settings. Every setter calls invalidate, so a change
 * shows on the next frame.
 */
package com.sellavik.yaoqianshu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc shows progress out of 100, clockwise from the top, with a text in its centre.
 */
public class DonutProgress extends View {
    private static final int FINISHED_COLOR = 0xffc93437;
    private static final int UNFINISHED_COLOR = 0xffdddddd;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Percent, expected from 0 to 100 at 3.6 degrees per unit, and not clamped: a sweep of 360 or
     * more draws the full ring, a negative one sweeps counter-clockwise.
     */
    private int progress;
    private String text;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Stroke width of 4 dp converted to pixels, e.g. 12 px at density 3.
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 sp in pixels, so it follows the user's font size setting as well as screen density.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.BLACK);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * The size is in pixels.
     */
    public void setTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setBold(boolean bold) {
        textPaint.setFakeBoldText(bold);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the whole stroke inside the view. A non-square view
        // draws an ellipse, since the oval follows width and height separately.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ringPaint.setColor(UNFINISHED_COLOR);
        // The full track is drawn first so that the finished arc is painted over it.
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(FINISHED_COLOR);
        // Angle 0 is at three o'clock, so -90 starts at the top; e.g. progress 40 sweeps 144
        // degrees clockwise.
        canvas.drawArc(oval, -90, progress * 3.6f, false, ringPaint);
        // A loan without a status label has no text.
        if (text != null) {
            // Baseline that centres the glyph box: the box's middle is baseline + (ascent +
            // descent) / 2, and ascent is negative, so solving for a middle of height/2 gives this
            // expression.
            canvas.drawText(text, getWidth() / 2f,
                    (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
        }
    }
}
