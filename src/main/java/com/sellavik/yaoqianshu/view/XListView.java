/*
 * onTouchEvent tracks two damped pull distances, headerVisible for the header and pullUp for the
 * footer. On release it turns them into a refresh or a load-more through the ListRefreshListener,
 * which must be set before any such gesture. The refreshing and loading flags block repeat calls
 * until the owner clears them. The header's visible part comes from negative top padding, and
 * every touch is still passed on to ListView for normal scrolling.
 */
package com.sellavik.yaoqianshu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;

/**
 * A ListView with a pull-to-refresh header (always list position 0) and a load-more footer. A
 * pull-down past the header's height calls onRefresh, a pull-up past the end or a tap on the
 * footer calls onLoadMore; stopRefresh and stopLoadMore end those states.
 */
public class XListView extends ListView {
    /**
     * NORMAL shows the pull hint, READY (pulled past full height) flips the arrow and shows the
     * release hint, and REFRESHING swaps the arrow for a progress bar.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_REFRESHING = 2;

    private final View header;
    private final View headerContent;
    private final View headerArrow;
    private final View headerProgress;
    private final TextView headerHint;
    /**
     * Full header height in pixels, read from the layout params, so the layout must give a fixed
     * height. It is both the open size of the header and the pull distance that triggers refresh
     * or load-more.
     */
    private final int headerHeight;
    private final View footerContent;
    private final View footerProgress;
    private final TextView footerHint;
    private ListRefreshListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean refreshing;
    private boolean loading;
    /**
     * Pixels of the header now showing, never below 0.
     */
    private int headerVisible;
    /**
     * Damped upward drag at the end of the list in the current gesture; reset to 0 on each
     * release.
     */
    private int pullUp;
    /**
     * Raw Y of the previous event, so each MOVE adds only its own step.
     */
    private float lastY;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        header = inflater.inflate(R.layout.xlistview_header, this, false);
        headerContent = header.findViewById(R.id.xlistview_header_content);
        headerArrow = header.findViewById(R.id.xlistview_header_arrow);
        headerProgress = header.findViewById(R.id.xlistview_header_progressbar);
        headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        headerHeight = headerContent.getLayoutParams().height;
        // Padding of -headerHeight hides the header completely until the first pull.
        setHeaderVisible(0);
        addHeaderView(header);

        View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
        footerContent = footer.findViewById(R.id.xlistview_footer_content);
        footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
        footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
        // A tap on the footer goes through the same guard as a pull-up, so it does nothing while
        // paging is off or a load is running.
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer);
        // The footer stays hidden until the owner reports a next page.
        setPullLoadEnable(false);
    }

    public void setXListViewListener(ListRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        // The header row stays in the list; only its content is hidden, and pulls are ignored
        // while disabled.
        headerContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    /**
     * Shows the footer while another page exists and hides it otherwise. Callers set it as each
     * page arrives, so it also ends a refresh or load in progress.
     */
    public void setPullLoadEnable(boolean enable) {
        stopRefresh();
        pullLoadEnabled = enable;
        // Clears loading and resets the footer whatever its state, unlike stopLoadMore, which acts
        // only while a load runs.
        loading = false;
        footerContent.setVisibility(enable ? VISIBLE : GONE);
        footerProgress.setVisibility(INVISIBLE);
        footerHint.setVisibility(VISIBLE);
        footerHint.setText(R.string.xlistview_footer_hint_normal);
    }

    public void stopRefresh() {
        // Guarded so that a call with no refresh running leaves a header the user is pulling
        // untouched.
        if (refreshing) {
            refreshing = false;
            setHeaderVisible(0);
            setHeaderState(STATE_NORMAL);
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footerProgress.setVisibility(INVISIBLE);
            footerHint.setVisibility(VISIBLE);
            footerHint.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN only records the starting point; the list's own handling still runs below.
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Pull-down works only with the list at its top. Once the header is partly open,
                // it follows the finger both ways, so dragging back up closes it.
                if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0
                        && (headerVisible > 0 || deltaY > 0)) {
                    // The pull is damped so the header follows the finger at a slower pace.
                    setHeaderVisible((int) (headerVisible + deltaY / 1.8f));
                    // E.g. with a 150 px header, about 300 px of downward travel opens roughly 166
                    // px and switches to READY.
                    setHeaderState(headerVisible > headerHeight ? STATE_READY : STATE_NORMAL);
                    // Keeps the list at its first row while the header padding grows.
                    setSelection(0);
                } else if (pullLoadEnabled && !loading && getLastVisiblePosition() == getCount() - 1
                        && (pullUp > 0 || deltaY < 0)) {
                    // Needs the last row, the footer, in view. Moving up gives a negative deltaY,
                    // so pullUp grows, and it never drops below 0.
                    pullUp = Math.max(0, (int) (pullUp - deltaY / 1.8f));
                    // Uses the same threshold as the header: past headerHeight the footer shows
                    // the release hint.
                    footerHint.setText(pullUp > headerHeight
                            ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
                }
                break;
            // UP, CANCEL and every action that is not a plain DOWN or MOVE, including a second
            // finger going down or up, end the pull here.
            default:
                // A release past full height starts one refresh; the refreshing flag blocks
                // another until stopRefresh.
                if (pullRefreshEnabled && !refreshing && headerVisible > headerHeight) {
                    refreshing = true;
                    setHeaderState(STATE_REFRESHING);
                    listener.onRefresh();
                }
                // A refresh keeps the header open at its full height until stopRefresh.
                setHeaderVisible(refreshing ? headerHeight : 0);
                // A release past the threshold starts load-more. Otherwise the normal hint is
                // restored, except while a load runs and the hint is hidden.
                if (pullUp > headerHeight) {
                    startLoadMore();
                } else if (pullLoadEnabled && !loading) {
                    footerHint.setText(R.string.xlistview_footer_hint_normal);
                }
                pullUp = 0;
                break;
        }
        // ListView still gets every event for scrolling and item clicks; the pulls only change
        // padding and hints.
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        // Shared by pull-ups and footer taps, so only one load runs at a time.
        if (pullLoadEnabled && !loading) {
            loading = true;
            footerProgress.setVisibility(VISIBLE);
            footerHint.setVisibility(INVISIBLE);
            listener.onLoadMore();
        }
    }

    /**
     * The header's content keeps its full height; a negative top padding shows only its bottom
     * part.
     */
    private void setHeaderVisible(int height) {
        headerVisible = Math.max(0, height);
        // E.g. headerHeight 150 and visible 60 give a top padding of -90, which pushes the top 90
        // px of the header out of view.
        header.setPadding(0, headerVisible - headerHeight, 0, 0);
    }

    private void setHeaderState(int state) {
        headerArrow.setVisibility(state == STATE_REFRESHING ? INVISIBLE : VISIBLE);
        headerArrow.setRotation(state == STATE_READY ? 180 : 0);
        headerProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : INVISIBLE);
        headerHint.setText(state == STATE_REFRESHING ? R.string.pull_to_refresh_refreshing_label
                : state == STATE_READY ? R.string.pull_to_refresh_release_label
                : R.string.pull_to_refresh_pull_label);
    }
}
