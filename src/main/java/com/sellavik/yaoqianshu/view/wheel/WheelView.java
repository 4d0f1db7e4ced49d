/*
 * Draws a vertical picker by filling a LinearLayout with no parent with seven rows around the
 * current item, taken from a TextWheelAdapter, and painting it shifted so the current row sits
 * between two horizontal lines. builtFirst records which window of rows is built. A data change, a
 * size change or a new adapter resets it to Integer.MIN_VALUE so that the next onDraw rebuilds.
 * Touch moves add to offset and turn each half row of it into a one-item step of currentItem, and
 * releasing the touch puts offset back to zero. setViewAdapter must run before the view draws rows
 * or reacts to touch.
 */
package com.sellavik.yaoqianshu.view.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical picker: the current item sits in the middle row between two lines, with two items
 * above and below. A drag moves the items and the nearest one becomes current on release.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    // Rows built around the current item: the visible ones plus one on each side for a drag.
    private static final int BUILT_ITEMS = VISIBLE_ITEMS + 2;

    private final LinearLayout itemsLayout;
    private final Paint linePaint = new Paint();
    /**
     * Clearing builtFirst makes onDraw rebuild the rows, so changed adapter contents show on the
     * next frame.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            builtFirst = Integer.MIN_VALUE;
            invalidate();
        }
    };
    private TextWheelAdapter adapter;
    private int currentItem;
    /**
     * Adapter index of the top built row; Integer.MIN_VALUE marks the built rows as stale.
     */
    private int builtFirst = Integer.MIN_VALUE;
    /**
     * Pixel shift of the rows from rest, positive when dragged down; onTouchEvent folds each half
     * row of it into currentItem.
     */
    private float offset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        linePaint.setColor(0xffcccccc);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(TextWheelAdapter adapter) {
        // The old adapter loses the observer so its later changes no longer rebuild this view; the
        // new adapter must be non-null, as it is dereferenced below.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        currentItem = 0;
        offset = 0;
        // Calling the observer directly clears builtFirst and invalidates, the same path a data
        // change takes.
        observer.onChanged();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        // Dropping the offset cancels any partial drag so the new item rests exactly in the middle
        // row.
        offset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are 48 dp, so the wanted height is five rows; resolveSize lets an exact or smaller
        // parent limit win.
        int rowHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Row height and width come from the view size, so the built rows are dropped and rebuilt
        // at the next draw.
        builtFirst = Integer.MIN_VALUE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division; e.g. a height of 500 gives itemHeight 100 and centerTop 200.
        int itemHeight = getHeight() / VISIBLE_ITEMS;
        float centerTop = (getHeight() - itemHeight) / 2f;
        if (adapter != null) {
            // Three rows above the current one: currentItem 0 gives first -3, so rows -3 to 3 are
            // built and the first three are empty.
            int first = currentItem - BUILT_ITEMS / 2;
            if (first != builtFirst) {
                buildItems(first, itemHeight);
            }
            canvas.save();
            // The two extra built rows reach past the view bounds and must not paint outside it.
            canvas.clipRect(0, 0, getWidth(), getHeight());
            // Shifts the middle built row onto centerTop: with itemHeight 100 and centerTop 200
            // the translation is -100 plus offset, so row 0 sits hidden at -100 and row 3 sits at
            // 200.
            canvas.translate(0, centerTop + offset - (BUILT_ITEMS / 2) * itemHeight);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        // Drawn after restore, so the lines stay fixed while the rows move and paint over them.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    /**
     * Lays out the rows from index first on; indexes outside the adapter give empty rows.
     */
    private void buildItems(int first, int itemHeight) {
        builtFirst = first;
        itemsLayout.removeAllViews();
        for (int i = first; i < first + BUILT_ITEMS; i++) {
            View item = i >= 0 && i < adapter.getItemsCount()
                    ? adapter.getItemView(i, null, itemsLayout) : new View(getContext());
            itemsLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // The layout has no parent, so nothing else measures or lays it out; without these calls
        // its children would have no size and draw nothing.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(itemHeight * BUILT_ITEMS, MeasureSpec.EXACTLY));
        itemsLayout.layout(0, 0, getWidth(), itemHeight * BUILT_ITEMS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Nothing moves before the banks have arrived.
        if (adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int itemHeight = getHeight() / VISIBLE_ITEMS;
                // Example: with itemHeight 100, a drag that leaves offset at 130 passes the 50
                // threshold once, so currentItem drops by one and offset becomes 30.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Half a row of drag moves the current item by one.
                while (offset > itemHeight / 2f && currentItem > 0) {
                    currentItem--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2f && currentItem < adapter.getItemsCount() - 1) {
                    currentItem++;
                    offset += itemHeight;
                }
                // The first and the last item stop the drag.
                if ((currentItem == 0 && offset > 0) || (currentItem == adapter.getItemsCount() - 1 && offset < 0)) {
                    offset = 0;
                }
                break;
            default:
                // Up, cancel and any other action snap the rows back so that the current item
                // rests in the middle.
                offset = 0;
                break;
        }
        invalidate();
        // Returning true keeps the later events of this gesture coming to this view.
        return true;
    }
}
