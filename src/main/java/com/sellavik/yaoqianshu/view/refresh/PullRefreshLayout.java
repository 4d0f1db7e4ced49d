/*
 * Subclass of SwipeRefreshLayout that only sets spinner colours at construction; all pull handling
 * and the refreshing state are inherited unchanged.
 */
package com.sellavik.yaoqianshu.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * A pull-down refresh container: the support library's SwipeRefreshLayout (setRefreshing,
 * setOnRefreshListener, setEnabled) with the app's spinner colours.
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

    /**
     * The same listener as the top-level OnRefreshListener, so either name may be implemented.
     */
    public interface OnRefreshListener extends com.sellavik.yaoqianshu.view.refresh.OnRefreshListener {
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // While refreshing, the spinner cycles through these four colours in this order.
        setColorSchemeColors(0xffc93437, 0xff375bf1, 0xfff7d23e, 0xff34a350);
    }
}
