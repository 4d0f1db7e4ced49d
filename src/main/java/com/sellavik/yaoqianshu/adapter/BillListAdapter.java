/*
 * Shows bills in a RecyclerView with paging. A null entry in the list stands for a loading footer
 * and gets a progress row, while real bills get two-line panel rows. LoadMoreScrollListener shares
 * the threshold, position and loading fields with this adapter and calls the load-more listener
 * near the end of the list. After a trigger, loading stays true until finishLoading is called.
 * setBills must run before any add or remove method, since those change the list it stored.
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
import com.sellavik.yaoqianshu.entity.Bill;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.holder.CircleProgressViewHolder;
import com.sellavik.yaoqianshu.holder.PanelViewHolder;

import java.util.List;

public class BillListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sets how close to the end a load fires. With 20 items and the last visible row at position
     * 15, 20 <= 15 + 5 fires it.
     */
    int visibleThreshold = 5;
    int lastVisibleItem, totalItemCount;
    /**
     * The scroll listener sets this to true when it triggers, and only finishLoading sets it back
     * to false.
     */
    boolean loading;
    Activity activity;

    /**
     * This is the caller's list, not a copy. setBills stores it, and addBills, addLoadingFooter
     * and removeLoadingFooter change that same list.
     */
    private List<Bill> bills;

    RefreshListener loadMoreListener;

    /**
     * Load-more scrolling is wired up only when the RecyclerView already has a LinearLayoutManager,
     * so set the layout manager before building this adapter.
     */
    public BillListAdapter(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, linearLayoutManager));
        }
    }

    // 视图类型：0 为加载中底部项，1 为账目项
    @Override
    public int getItemViewType(int position) {
        // Null entries added by addLoadingFooter become view type 0. The list is never read while
        // null, because getItemCount reports 0 until setBills runs.
        return bills.get(position) == null ? 0 : 1;
    }

    public void setOnLoadMoreListener(RefreshListener refreshListener) {
        this.loadMoreListener = refreshListener;
    }

    public void setBills(List<Bill> bills) {
        this.bills = bills;
        notifyDataSetChanged();
    }

    /**
     * Requires setBills first, because addAll on a null list throws NullPointerException.
     */
    public void addBills(List<Bill> apend) {
        this.bills.addAll(apend);
        notifyDataSetChanged();
    }

    /**
     * Appends a null as the footer and notifies only that last position.
     */
    public void addLoadingFooter() {
        this.bills.add(null);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Removes whatever is last, which is the footer only when addLoadingFooter made the latest
     * addition. After removal, getItemCount equals the old index: with 11 rows, index 10 is
     * removed and notifyItemRemoved(10) names it.
     */
    public void removeLoadingFooter() {
        int position = getItemCount() - 1;
        bills.remove(position);
        notifyItemRemoved(getItemCount());
    }

    /**
     * Lets the scroll listener trigger the next load. Without this call, load-more fires only
     * once.
     */
    public void finishLoading() {
        this.loading = false;
    }

    public List<Bill> getBills() {
        return bills;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHodler;
        // View type 0 inflates the progress footer, and any other type the bill panel.
        if (viewType == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_progress_item, parent, false);
            viewHodler = new CircleProgressViewHolder(view);
        }else {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_two_line_panel_item, parent, false);
            viewHodler = new PanelViewHolder(view);
        }
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by holder class, which matches the view types chosen in
        // onCreateViewHolder.
        if (holder instanceof PanelViewHolder) {
            Bill bill = getBills().get(position);

            ((PanelViewHolder) holder).titleView.setText(MoneyFormatter.formatDate(bill.time, 1));
            ((PanelViewHolder) holder).timeView.setText(bill.accrual);
            ((PanelViewHolder) holder).amountView.setText(activity.getString(R.string.account_text_number, bill.balance));
            ((PanelViewHolder) holder).statusView.setText(bill.type);
            // The icon shows only for the link types BillItemClickListener handles. INVISIBLE
            // rather than GONE keeps the icon's space in the row.
            if ("L".equals(bill.link_type)
                    || "B".equals(bill.link_type)) {
                ((PanelViewHolder) holder).iconView.setVisibility(View.VISIBLE);
            } else {
                ((PanelViewHolder) holder).iconView.setVisibility(View.INVISIBLE);
            }
            ((PanelViewHolder) holder).divider.setOnClickListener(new BillItemClickListener(this, bill));
        }else {
            ((CircleProgressViewHolder) holder).progressBar.setColorSchemeColors(Color.rgb(201 , 52, 55),
                    Color.rgb(55, 91, 241),
                    Color.rgb(247, 210, 62),
                    Color.rgb(52, 163, 80));
            ((CircleProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero before setBills, so the RecyclerView asks for no rows while the list is
        // null.
        return bills == null ? 0 : bills.size();
    }
}
