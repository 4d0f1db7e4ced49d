/*
 * Adds a fixed bottom gap, in pixels, below every RecyclerView item, the last one included; the
 * other edges stay as RecyclerView passes them.
 */
package com.sellavik.yaoqianshu.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int bottomSpace;

    public SpacingDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottomSpace;
    }
}
