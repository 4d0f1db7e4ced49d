/*
 * Shows notices in a RecyclerView with endless paging and a multi-select mode. The constructor
 * attaches NoticePagingScrollListener, which reads and writes loadingMore, totalItemCount,
 * firstVisibleItem and visibleThreshold here. That listener calls loadMoreListener when the end of
 * the list comes near. The caller then appends with addNotices and clears the flag with
 * finishLoadMore. In selection mode, NoticeClickListener toggles each notice's isSelected and
 * keeps selectedCount in step, and setSelectionMode(false) clears every mark.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavik.yaoqianshu.Listener.RefreshListener;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Notice;
import com.sellavik.yaoqianshu.holder.CircleProgressViewHolder;
import com.sellavik.yaoqianshu.holder.ImageItemViewHolder;

import java.util.List;

/**
 * Notice list with a null-entry loading footer and a selection mode. notices stays null until
 * setNotices is called, and getItemCount() reports 0 until then.
 */
public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used here for inflation and screen width. NoticeClickListener also casts it to
     * NoticeActivity in selection mode, so it must be that activity whenever selection mode is on.
     */
    Activity activity;
    boolean selectionMode;
    /**
     * Number of notices marked in selection mode. NoticeClickListener adds or subtracts one per
     * toggle, and setSelectionMode(false) resets it to 0.
     */
    int selectedCount;

    RefreshListener loadMoreListener;
    private List<Notice> notices;
    /**
     * Set by the scroll listener when it requests a page and cleared only by finishLoadMore. Each
     * page request must end with that call, or no further page is asked for.
     */
    boolean loadingMore;
    int totalItemCount;
    int firstVisibleItem;
    /**
     * Number of rows before the end at which the next page is requested. Example: with 20 items
     * and the last visible row at position 15, 20 <= 15 + 5, so a load is triggered.
     */
    int visibleThreshold = 5;


    /**
     * The RecyclerView must already have its layout manager set, because it is checked only once,
     * here.
     */
    public NoticeAdapter(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The paging listener is attached only when the layout manager is a LinearLayoutManager. With any
            // other layout manager, no page is ever requested.
            recyclerView.addOnScrollListener(new NoticePagingScrollListener(this,layoutManager));
        }
    }




    // A null entry is the loading footer (view type 0)
    @Override
    public int getItemViewType(int position) {
        // Only reached for positions below getItemCount, so notices is non-null here.
        return notices.get(position) == null ? 0 : 1;
    }

    public void setLoadMoreListener(RefreshListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    public void setNotices(List<Notice> notices) {
        this.notices = notices;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so setNotices must have been called first. A loading footer
     * still in the list would end up between the old and new notices, so removeLoadingFooter has
     * to run before this.
     */
    public void addNotices(List<Notice> moreDebts) {
        notices.addAll(moreDebts);
        notifyDataSetChanged();

    }

    public void addLoadingFooter() {
        // The footer is a null entry. getItemViewType maps it to type 0, and onBindViewHolder
        // draws it as a spinner.
        notices.add(null);
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeLoadingFooter() {
        // Removes the last entry whether or not it is the footer, so call it only after
        // addLoadingFooter. After the removal, getItemCount() equals the removed index, which is
        // why notifyItemRemoved uses it without subtracting one: with 11 entries, index 10 is
        // removed and 10 is reported.
        notices.remove(getItemCount() - 1);
        notifyItemRemoved(getItemCount());
    }

    public void finishLoadMore() {
        loadingMore = false;
    }


    public List<Notice> getNotices() {
        return notices;
    }

    /**
     * Turning the mode off unmarks every notice, skipping the null footer, and resets the count.
     * Turning it on keeps any existing marks. In both cases all rows are rebound so the check view
     * is shown or hidden.
     */
    public void setSelectionMode(boolean selectionMode) {
        NoticeAdapter.this.selectionMode = selectionMode;
        if (selectionMode == false) {
            if (getNotices() != null) for (Notice notice : getNotices()) {
                if (notice != null && notice.isSelected) {
                    notice.isSelected = false;
                }
            }
            selectedCount=0;
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the number and rebinds no row, so the value must match the isSelected flags left
     * on the notices.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 is the loading footer, and every other type gets an image item row.
        if (viewType == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_refresh_progress, parent, false);
            holder = new CircleProgressViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_common_image_item_1, parent, false);
            holder = new ImageItemViewHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Rows are told apart by holder class, which follows the types chosen in
        // onCreateViewHolder.
        if (viewHolder instanceof ImageItemViewHolder) {
            final Notice notice = notices.get(position);
            ((ImageItemViewHolder) viewHolder).rightDivider.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels;
            ((ImageItemViewHolder) viewHolder).subtitleView.setText(notice.noticedate);
            ((ImageItemViewHolder) viewHolder).titleView.setText(notice.title);
            // Type 1 notices with behavior 7 are the ones NoticeClickListener opens as a web page.
            // They keep the description on one line, and all others wrap.
            if(notice.noticetype==1&&notice.noticebehavior==7) {
                ((ImageItemViewHolder) viewHolder).dateView.setSingleLine(true);
            }else{
                ((ImageItemViewHolder) viewHolder).dateView.setSingleLine(false);
            }
            ((ImageItemViewHolder) viewHolder).dateView.setText(notice.desc);
            // The icon is hidden for type 1 notices other than behavior 7 and for types 13 and 15.
            // NoticeClickListener opens no screen for any of these.
            if ((notice.noticetype==1&&notice.noticebehavior!=7)||notice.noticetype==13||notice.noticetype==15)
                    ((ImageItemViewHolder) viewHolder).iconView.setVisibility(View.INVISIBLE);
                else
                    ((ImageItemViewHolder) viewHolder).iconView.setVisibility(View.VISIBLE);
            // centerDivider acts as the selection check. It is visible only in selection mode, and
            // its selected state is set from notice.isSelected on every bind so a recycled row
            // does not keep another notice's mark.
            if (selectionMode) {
                ((ImageItemViewHolder) viewHolder).centerDivider.setVisibility(View.VISIBLE);
            } else {
                ((ImageItemViewHolder) viewHolder).centerDivider.setVisibility(View.GONE);
            }
            ((ImageItemViewHolder) viewHolder).centerDivider.setSelected(notice.isSelected);

            ((ImageItemViewHolder) viewHolder).leftDivider.setOnClickListener(new NoticeClickListener(this,notice,viewHolder));
        } else {
            ((CircleProgressViewHolder) viewHolder).progressBar.setColorSchemeColors(Color.rgb(201,52,55), Color.rgb(55, 91, 241), Color.rgb(247,210,62), Color.rgb(52,163,80));
            ((CircleProgressViewHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public int getItemCount() {
        return notices == null ? 0 : notices.size();
    }


}
