/*
 * Feeds a StickyListHeadersListView with invest rows under one sticky filter header. A null entry
 * in the list stands for a loading footer, so getItemViewType, getView and the loading-item
 * methods rely on that convention together. The constructor installs InvestScrollListener, which
 * reads scrollCallback, loadMoreListener and loadMoreRequested to ask for the next page. The
 * caller then appends the results, removes the footer and calls resetLoadMoreFlag. The header
 * shows filterLabel and opens popupWindow, so setPopupWindow has to run before the header is first
 * drawn.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.SectionIndexer;
import android.widget.TextView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Invest;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.view.refresh.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

public class InvestListAdapter extends BaseAdapter implements SectionIndexer,se.emilsjolander.stickylistheaders.StickyListHeadersAdapter {
    private LayoutInflater inflater;
    private List<Invest> invests;
    /**
     * Section table for SectionIndexer: a single section starting at position 0, so every
     * non-negative position maps to section 0.
     */
    private int[] sectionPositions;
    private String[] sectionNames;
    /**
     * When true, getView hides the body of every invest row, whatever data the row holds.
     */
    private boolean hideDetail;
    private String filterLabel;

    /**
     * Used for string lookups in getView and to start InvestDetailActivity from a row.
     */
    final Activity activity;
    PopupWindow popupWindow;
    com.sellavik.yaoqianshu.Listener.ActionListener scrollCallback;
    com.sellavik.yaoqianshu.Listener.RefreshListener loadMoreListener;

    /**
     * Set by InvestScrollListener once it asks for more data. It stays set, blocking further
     * requests, until resetLoadMoreFlag clears it.
     */
    boolean loadMoreRequested;

    public InvestListAdapter(Activity activity,StickyListHeadersListView listView) {
        this.activity = activity;

        this.inflater = LayoutInflater.from(activity);
        invests = new ArrayList<Invest>();
        sectionPositions = new int[]{0};
        sectionNames = new String[]{"1"};

        listView.setOnScrollListener(new InvestScrollListener(this, listView));
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
        notifyDataSetChanged();
    }

    public void setFilterLabel(String filterLabel) {
        this.filterLabel = filterLabel;
        notifyDataSetChanged();
    }

    public void setScrollCallback(com.sellavik.yaoqianshu.Listener.ActionListener scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    /**
     * Adds to whatever list the adapter now holds; after setInvests that is the caller's own list
     * object, which this then changes.
     */
    public void appendInvests(List<Invest> invests) {
        this.invests.addAll(invests);
        notifyDataSetChanged();
    }

    /**
     * Appends a null entry, which getItemViewType reports as type 0 and getView draws as the
     * progress footer.
     */
    public void addLoadingItem() {
        invests.add(null);
        notifyDataSetChanged();
    }

    /**
     * Drops the last entry without checking it, so call it only right after addLoadingItem with
     * nothing appended between; on an empty list the index is -1.
     */
    public void removeLoadingItem() {
        invests.remove(invests.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Appends one blank Invest and sets hideDetail. While hideDetail is true, getView sets the row
     * GONE before reading any field of that blank entry.
     */
    public void addHiddenInvest(boolean hideDetail) {
        this.hideDetail = hideDetail;
        invests.add(new Invest());
        notifyDataSetChanged();
    }

    public void resetLoadMoreFlag() {
        loadMoreRequested = false;
    }

    public void setLoadMoreListener(com.sellavik.yaoqianshu.Listener.RefreshListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Replaces the list reference without notifying the view; a null list makes getCount return 0.
     */
    public void setInvests(List<Invest> invests) {
        this.invests = invests;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the loading footer and type 1 an invest row. getViewTypeCount returns 2, so
        // the ListView recycles a view only into a row of the same type, which keeps the tag casts
        // in getView correct.
        return invests.get(position) == null ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return invests == null ? 0 : invests.size();
    }

    @Override
    public Object getItem(int position) {
        return invests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0){
            // Reuses the tagged ProgressHolder of a recycled footer, or inflates
            // widget_footer_progressbar and tags a new holder.
            ProgressHolder holder = null;
            if(convertView == null){
                holder = new ProgressHolder(this);
                convertView = inflater.inflate(R.layout.widget_footer_progressbar, parent, false);
                holder.progressBar =
                        (CircleProgressBar) convertView.findViewById(R.id.progressBar);
                convertView.setTag(holder);
            }else{
                holder = (ProgressHolder) convertView.getTag();
            }

            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            InvestHolder holder = null;
            if (convertView == null) {
                holder = new InvestHolder(this);
                convertView = inflater.inflate(R.layout.row_invest, parent, false);
                holder.rowView = convertView.findViewById(R.id.rowView);
                holder.daysLeftText = (TextView) convertView.findViewById(R.id.daysleftText);
                holder.titleText = (TextView) convertView.findViewById(R.id.titleText);
                holder.statusText = (TextView) convertView.findViewById(R.id.statusText);
                holder.rateText = (TextView) convertView.findViewById(R.id.rateText);
                holder.timeText = (TextView) convertView.findViewById(R.id.timeText);
                holder.bettimeText = (TextView) convertView.findViewById(R.id.bettimeText);
                holder.amountText = (TextView) convertView.findViewById(R.id.amountText);
                holder.interestText = (TextView) convertView.findViewById(R.id.interestText);

                convertView.setTag(holder);
            } else {
                holder = (InvestHolder) convertView.getTag();
            }

            // hideDetail applies to every row: only the inner rowView is hidden, and the outer
            // convertView stays in the list.
            if (hideDetail){
                holder.rowView.setVisibility(View.GONE);
            }
            else {
                holder.rowView.setVisibility(View.VISIBLE);
                final Invest invest = (Invest) getItem(position);
                // A new listener is set on each bind, so a recycled row opens the invest it now
                // shows, not the one it showed before.
                holder.rowView.setOnClickListener(new InvestClickListener(this, invest));

                holder.titleText.setText(invest.loan.title);
                holder.rateText.setText(activity.getString(R.string.general_apy2,
                        MoneyFormatter.formatNumber(invest.loan.loanrate)));
                // Shows urs_time when it is non-empty; otherwise falls back to the loan's
                // repay_end_time.
                if (TextUtils.isEmpty(invest.urs_time))
                    holder.timeText.setText(activity.getString(R.string.general_repaytime2,
                            MoneyFormatter.formatDateShort(invest.loan.repay_end_time)));
                else
                    holder.timeText.setText(activity.getString(R.string.general_repaytime2,
                            MoneyFormatter.formatDateShort(invest.urs_time)));
                holder.bettimeText.setText(activity.getString(R.string.general_bettime,
                        MoneyFormatter.formatDateShort(invest.bettime)));
                // Html.fromHtml lets the general_amount resource carry markup around the formatted
                // bet value.
                holder.amountText.setText(Html.fromHtml(activity.getString(R.string.general_amount,
                        MoneyFormatter.formatMoney(invest.betval))));
                holder.interestText.setText(activity.getString(R.string.general_interest,
                        MoneyFormatter.formatMoney(invest.receivableinterestval)));
                holder.daysLeftText.setText(invest.daysleft);
                holder.statusText.setText(invest.loan.loanstatuslabel);
            }
        }

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        FilterHolder holder = null;
        if(convertView == null){
            holder = new FilterHolder(this);
            convertView = inflater.inflate(R.layout.widget_dropdown_filter, parent, false);
            holder.filterText = (TextView)convertView.findViewById(R.id.filterText);
            convertView.setTag(holder);
        }else{
            holder = (FilterHolder)convertView.getTag();
        }

        // The label is rebound on every header bind, which is why setFilterLabel only needs
        // notifyDataSetChanged to update it.
        holder.filterText.setText(filterLabel);
        // Keeps the selected look in step with the popup, selected only while it is showing;
        // popupWindow must already be set here.
        holder.filterText.setSelected(popupWindow.isShowing());
        holder.filterText.setOnClickListener(new FilterClickListener(this, holder));

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Every position returns the same header id, so one header sits above all rows and stays
        // stuck at the top.
        return 1;
    }

    @Override
    public int getPositionForSection(int section) {
        // Clamps out-of-range sections to the table. With the one-entry table, section 3 and
        // section -2 both become 0 and give position 0.
        if (section >= sectionPositions.length) {
            section = sectionPositions.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return sectionPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the section just before the first start greater than position. With starts {0},
        // position 5 never matches and gives 0, while position -1 matches at i = 0 and gives -1.
        for (int i = 0; i < sectionPositions.length; i++) {
            if (position < sectionPositions[i]) {
                return i - 1;
            }
        }
        return sectionPositions.length - 1;
    }

    @Override
    public Object[] getSections() {
        return sectionNames;
    }
}
