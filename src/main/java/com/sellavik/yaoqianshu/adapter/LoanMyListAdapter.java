/*
 * Backs a StickyListHeadersListView of the user's own loans with one list that mixes Loan rows and
 * null entries. Null entries are spinner rows of view type 0, and loans are type 1.
 * ListScrollListener, installed by the constructor, calls loadMoreListener and sets loadingMore.
 * addLoadingFooter and removeLoadingFooter add and drop the trailing null, and resetLoadingMore
 * re-arms loading. Every row has header id 1, so one sticky header shows headerText and carries
 * the filter click. The section index has a single section starting at 0.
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
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.sellavik.yaoqianshu.Listener.ActionListener;
import com.sellavik.yaoqianshu.Listener.RefreshListener;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.view.refresh.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

public class LoanMyListAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

    /**
     * Kept as an Activity so MyLoanClickListener can start the detail screen directly and getView
     * can resolve format strings.
     */
    final Activity activity;

    private LayoutInflater inflater;
    private List<Loan> loans;

    private String[] sectionTitles;
    private int[] sectionPositions;

    /**
     * Set by ListScrollListener when it requests more rows; it stays true, blocking further
     * requests, until resetLoadingMore.
     */
    boolean loadingMore;
    RefreshListener loadMoreListener;

    ActionListener scrollListener;

    /**
     * Must be set through setFilterPopup before the header is first drawn, because getHeaderView
     * calls isShowing on it.
     */
    PopupWindow filterPopup;
    private String headerText;

    /**
     * When true, getView hides each loan row's action view and returns before binding any text.
     */
    private boolean endReached;


    public LoanMyListAdapter(Activity context, StickyListHeadersListView listView) {
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
        loans = new ArrayList<>();
        // One section starting at position 0 with title "1", which keeps the SectionIndexer
        // lookups below in bounds for any non-negative position.
        sectionPositions = new int[1];
        sectionPositions[0] = 0;
        sectionTitles = new String[1];
        sectionTitles[0] = "1";

        // The listener reads loadingMore, loadMoreListener and scrollListener from this adapter on
        // every scroll.
        listView.setOnScrollListener(new ListScrollListener(this, listView));
    }

    public void setFilterPopup(PopupWindow filterPopup) {
        this.filterPopup = filterPopup;
    }

    public void setHeaderText(String text) {
        headerText = text;
        // Refreshing makes the sticky header rebind with the new text.
        notifyDataSetChanged();
    }

    /**
     * Set a callback method, will be called when listview is scrolled every time.
     */
    public void setScrollListener(ActionListener listener) {
        this.scrollListener = listener;
    }

    /**
     * 添加已加载的项目。
     */
    public void appendLoans(List<Loan> loans) {
        // Adds to the current list in place; after setLoans this is the caller's own list object,
        // so the caller sees the additions too.
        this.loans.addAll(loans);
        notifyDataSetChanged();
    }

    /**
     * 添加加载状态指示到列表。
     */
    public void addLoadingFooter() {
        // The null entry becomes a view type 0 row, drawn as a progress spinner at the end of the
        // list.
        loans.add(null);
        notifyDataSetChanged();
    }

    /**
     * 将加载状态指示从列表删除。
     */
    public void removeLoadingFooter() {
        // Removes whatever entry is last, so it must follow addLoadingFooter with no appends in
        // between or a real loan is dropped. On an empty list it throws IndexOutOfBoundsException.
        loans.remove(loans.size() - 1);
        notifyDataSetChanged();
    }


    /**
     * The appended Loan is non-null, so it is drawn as a loan row. The flag covers the whole
     * adapter until setLoans clears it: while it is true, every loan row is drawn with its action
     * view hidden.
     */
    public void addEndItem(boolean show){
        endReached = show;
        loans.add(new Loan());
        notifyDataSetChanged();
    }

    /**
     * Set state.
     */
    public void resetLoadingMore() {
        loadingMore = false;
    }

    /**
     * Set the load more listener.
     */
    public void setLoadMoreListener(RefreshListener listener) {
        loadMoreListener = listener;
    }

    public void setLoans(List<Loan> loans) {
        // Replaces the list by reference and clears the end flag; getCount tolerates a null list
        // and then reports 0 rows.
        endReached = false;
        this.loans = loans;
        notifyDataSetChanged();
    }

    /**
     * If loan, return 1, else progress bar, return 0;
     */
    @Override
    public int getItemViewType(int position) {
        if (loans.get(position) == null)
            return 0;

        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep spinner rows and loan rows from swapping convertViews, which is what lets
        // getView cast each tag to one holder class without checking.
        return 2;
    }

    @Override
    public int getCount() {
        return loans == null ? 0 : loans.size();
    }

    @Override
    public Object getItem(int position) {
        return loans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 加载状态指示
        if (getItemViewType(position) == 0) {
            ProgressViewHolder holder;
            // Inflated once per new view; the holder rides in the tag for later recycling.
            if (convertView == null) {
                holder = new ProgressViewHolder(this);
                convertView = inflater.inflate(R.layout.item_progress, parent, false);
                holder.progressBar = (CircleProgressBar) convertView.findViewById(R.id.item_progress_bar);
                convertView.setTag(holder);
            } else {
                holder = (ProgressViewHolder) convertView.getTag();
            }

            holder.progressBar.setVisibility(View.VISIBLE);
            return convertView;
        }

        // 已获取的项目
        LoanItemViewHolder holder;

        if (convertView == null) {
            holder = new LoanItemViewHolder(this);
            convertView = inflater.inflate(R.layout.item_mtl_loan, parent, false);
            holder.actionView = convertView.findViewById(R.id.item_action);
            holder.daysLeftView = (TextView) convertView.findViewById(R.id.item_days_left);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_mtl_title);
            holder.statusView = (TextView) convertView.findViewById(R.id.item_mtl_status);
            holder.rateView = (TextView) convertView.findViewById(R.id.item_mtl_rate);
            holder.dateView = (TextView) convertView.findViewById(R.id.item_mtl_date);
            holder.auditView = (TextView) convertView.findViewById(R.id.item_mtl_audit);
            holder.mainValueView = (TextView) convertView.findViewById(R.id.item_mtl_value);
            holder.interestView = (TextView) convertView.findViewById(R.id.item_mtl_interest);
            convertView.setTag(holder);
        } else {
            holder = (LoanItemViewHolder) convertView.getTag();
        }

        // 已添加结束项时，隐藏项目内容
        if (endReached) {
            // Returning here skips all binding, so while endReached is true no row text or click
            // listener is updated.
            holder.actionView.setVisibility(View.GONE);
            return convertView;
        } else {
            holder.actionView.setVisibility(View.VISIBLE);
        }

        // When addEndItem was called with false, its empty Loan reaches this point and is bound
        // with default field values.
        Loan loan = (Loan) getItem(position);
        holder.actionView.setOnClickListener(new MyLoanClickListener(this, loan));

        holder.titleView.setText(loan.loantitle);
        holder.rateView.setText(activity.getString(R.string.info_loan_rate, MoneyFormatter.formatNumber(loan.loanrate)));
        // ur_time takes precedence over repayendtime for the repayment date when it is non-empty.
        if (TextUtils.isEmpty(loan.ur_time))
            holder.dateView.setText(activity.getString(R.string.lab_repayment_date, MoneyFormatter.formatDateShort(loan.repayendtime)));
        else
            holder.dateView.setText(activity.getString(R.string.lab_repayment_date, MoneyFormatter.formatDateShort(loan.ur_time)));
        holder.auditView.setText(activity.getString(R.string.lab_audit_time, MoneyFormatter.formatDateShort(loan.audit_time)));
        // Shown in 10000s with its fraction: 125000 shows as 12.5.
        holder.mainValueView.setText(Html.fromHtml(activity.getString(R.string.info_loan_main_value, MoneyFormatter.formatNumber(loan.loanmainval / 10000))));
        holder.interestView.setText(activity.getString(R.string.info_collected_interest, MoneyFormatter.formatMoney(loan.repayedinterestval)));

        holder.daysLeftView.setText(loan.daysleft);
        holder.statusView.setText(loan.loanstatuslabel);

        // Status 0 hides both dates, 1 shows only the audit time, and 2 and 3 show both; other
        // values keep the visibility left by the row's previous binding.
        switch (loan.loanstatus) {
        case 0:
            holder.auditView.setVisibility(View.GONE);
            holder.dateView.setVisibility(View.GONE);
            break;
        case 1:
            holder.auditView.setVisibility(View.VISIBLE);
            holder.dateView.setVisibility(View.GONE);
            break;
        case 2:
            holder.auditView.setVisibility(View.VISIBLE);
            holder.dateView.setVisibility(View.VISIBLE);
            break;
        case 3:
            holder.auditView.setVisibility(View.VISIBLE);
            holder.dateView.setVisibility(View.VISIBLE);
            break;
        }

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder(this);
            convertView = inflater.inflate(R.layout.layout_list_sticky_header, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.input_text);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        holder.titleView.setText(headerText);
        // The title's selected state mirrors whether the filter popup is open at the moment the
        // header is bound.
        holder.titleView.setSelected(filterPopup.isShowing());
        // A new listener is set on each bind and carries this holder so the click can reach the
        // title view.
        holder.titleView.setOnClickListener(new LoanMyFilterClickListener(this, holder));

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Every position shares one id, so the whole list sits under a single sticky header.
        return 1;
    }


    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections are clamped; e.g. section 5 with one entry reads
        // sectionPositions[0], which is 0.
        if (section >= sectionPositions.length)
            section = sectionPositions.length - 1;
        else if (section < 0)
            section = 0;

        return sectionPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the last section whose start is not after position. The first start greater than
        // position ends the scan, and the index before it wins; if no start is greater, the last
        // section wins. With the single start 0, position 7 finds no larger start and returns 0.
        int winner = 0;
        int i = 0;
        for (i = 0; i < sectionPositions.length; i++)
            if (position < sectionPositions[i]) {
                winner = i - 1;
                break;
            }

        if (i == sectionPositions.length)
            winner = sectionPositions.length - 1;

        return winner;
    }

    @Override
    public Object[] getSections() {
        return sectionTitles;
    }
}
