/*
 * Binds each Loan into a row through BaseListAdapter's SparseViewHolder. Fields shared by every
 * status are filled first. Then loanstatus sets the badge, the visibility of the repayment,
 * remaining, rates and failure blocks, and the action view's text and listener. Rows are recycled,
 * so each listed status sets every block's visibility itself. A status outside -1 to 7 keeps the
 * badge, blocks and action listener the view had before; only the common fields, the two click
 * listeners and the hidden status block are refreshed. Clicks go to small listener classes that
 * receive this adapter, or to inline listeners that start RepaymentHistoryActivity or do nothing.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.RepaymentHistoryActivity;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

/**
 * Binds one of the user's own loans into R.layout.item_loan2. loanstatus decides which of the
 * repayment, remaining, rate and detail blocks appear.
 */
public class MyLoanAdapter extends BaseListAdapter<Loan> {

    public MyLoanAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_loan2;
    }


    @Override
    public View bindView(int position, View view, SparseViewHolder vh) {
        TextView tTitle = (TextView) vh.findView(R.id.tvLoanTitle);
        TextView tStatus = (TextView) vh.findView(R.id.tvLoanStatus);
        TextView tEndTime = (TextView) vh.findView(R.id.tvLoanEndTime);
        TextView tUserName = (TextView) vh.findView(R.id.tvUserName);
        final TextView tRemainDays = (TextView) vh.findView(R.id.tvLoanRemainDays);
        TextView tRate = (TextView) vh.findView(R.id.tvLoanRate);
        TextView tLoanValue = (TextView) vh.findView(R.id.tvLoanValue);
        TextView tProgress = (TextView) vh.findView(R.id.tvLoanProgress);
        TextView tWarrantyCount = (TextView) vh.findView(R.id.tvLoanWarrantyCount);
        TextView tInterestDaysCount = (TextView) vh.findView(R.id.tvLoanInterestDays);
        TextView tLoanPrincipal = (TextView) vh.findView(R.id.tvLoanPrincipal);
        TextView tLoanInterest = (TextView) vh.findView(R.id.tvLoanInterest);
        TextView tLoanServicingFee = (TextView) vh.findView(R.id.tvLoanServicingFee);
        TextView tLoanAllowance = (TextView) vh.findView(R.id.tvLoanAllowance);
        TextView tTotalRepayments = (TextView) vh.findView(R.id.tvTotalRepayments);
        // ActionDetail is the one action view. Each status rewrites its visibility and text, and
        // some also its listener.
        TextView tLoanAction = (TextView) vh.findView(R.id.ActionDetail);
        TextView tRepaymentAmount = (TextView) vh.findView(R.id.tvRepaymentAmount);
        TextView tRepaymentStartTime = (TextView) vh.findView(R.id.tvRepaymentStartTime);
        // layRepay, layRemain, layStatus, layRates and layFailure are the blocks whose visibility
        // the status decides.
        View layRepay = vh.findView(R.id.layRepayment);
        final View layRemain = vh.findView(R.id.layRemain);
        View layStatus = vh.findView(R.id.layStatus);
        View layRates = vh.findView(R.id.layRepaymentRates);
        View layFailure = vh.findView(R.id.layRepaymentDetail);
        // Declared final so the anonymous click listeners below can capture this loan.
        final Loan entity = getItem(position);
        tUserName.setText(entity.userrealname);
        // Rate and progress are printed with formatNumber plus a literal percent sign. The loan
        // value uses formatMoney.
        tRate.setText(MoneyFormatter.formatNumber(entity.loanrate) + "%");
        tLoanValue.setText(MoneyFormatter.formatMoney(entity.loanmainval));
        tProgress.setText(MoneyFormatter.formatNumber(entity.loanprogress) + "%");
        // Counts are joined to their unit strings by concatenation. For example, warrantycount 3
        // gives "3" followed by the benefits string, and interestdaycount is joined to the days
        // string the same way.
        tWarrantyCount.setText(String.valueOf(entity.warrantycount) + getContext().getString(R.string.benefits));
        tInterestDaysCount.setText(entity.interestdaycount + getContext().getString(R.string.days));
        // A loantype of 0 shows the bare title. A loantype of 1 puts the factoring label in front
        // of it.
        if (entity.loantype==0){
            // Only loantype 0 and 1 set the title. Any other value leaves the text from the loan
            // this recycled view showed last.
            tTitle.setText(entity.loantitle);
        }else if(entity.loantype==1){
            tTitle.setText(getContext().getString(R.string.factoring)+entity.loantitle);
        }

        // These amounts are first shown raw through String.valueOf. Only statuses 2 and 3 rewrite
        // them with formatMoney, so every other status shows the unformatted numbers.
        tLoanPrincipal.setText(MoneyFormatter.formatMoney(entity.loanmainval));
        tLoanInterest.setText(String.valueOf(entity.repayableinterestval));
        tLoanServicingFee.setText(String.valueOf(entity.feeval));
        tLoanAllowance.setText(String.valueOf(entity.allowanceval));
        tTotalRepayments.setText(String.valueOf(entity.repayableval));
        // The status block is hidden first, so only the pending case (1) shows the end time and
        // remaining days.
        layStatus.setVisibility(View.GONE);
        // The user name gets a new MyLoanUserClickListener holding this loan on every bind,
        // whatever the status.
        tUserName.setOnClickListener(new MyLoanUserClickListener(this, entity));
        // The title always opens the owner's loan view, whatever the status.
        tTitle.setOnClickListener(new MyLoanDetailClickListener(this, entity));

        // Each listed status sets every block's visibility itself. For example, status 0 (draft)
        // hides all of them.
        switch (entity.loanstatus) {
            case 0:
                tStatus.setText(R.string.draft);
                // Only pending uses pending_bg_rounded. Statuses 2 and 3 share repaid_bg_rounded,
                // and draft and every other listed status use repaying_bg_rounded.
                tStatus.setBackgroundResource(R.drawable.repaying_bg_rounded);
                layRepay.setVisibility(View.GONE);
                tLoanAction.setVisibility(View.GONE);
                layFailure.setVisibility(View.GONE);
                layRates.setVisibility(View.GONE);
                layRemain.setVisibility(View.GONE);
                break;
            case 1:
                tStatus.setText(R.string.pending);
                tStatus.setBackgroundResource(R.drawable.pending_bg_rounded);
                layStatus.setVisibility(View.VISIBLE);
                // The end date uses formatDateShort, as the repayment start date of status 2 does.
                tEndTime.setText(MoneyFormatter.formatDateShort(entity.loanendtime));
                // Less than one day left, including negative values, reads as the "lower" label
                // plus formatDays(1.0) days. Html.fromHtml lets these strings carry markup.
                tRemainDays.setText(Html.fromHtml(entity.loanremaindaycount < 1 ? getContext().getString(R.string.lower) + MoneyFormatter.formatNumber(1.0d) + getContext().getString(R.string.days) : MoneyFormatter.formatNumber(entity.loanremaindaycount) + getContext().getString(R.string.days)));
                // Status 1 hides layRemain along with the other blocks, so among them only
                // layStatus is shown.
                layRepay.setVisibility(View.GONE);
                tLoanAction.setVisibility(View.GONE);
                layRemain.setVisibility(View.GONE);
                layFailure.setVisibility(View.GONE);
                layRates.setVisibility(View.GONE);

                break;
            case 2:
                tStatus.setText(R.string.repaid);
                tStatus.setBackgroundResource(R.drawable.repaid_bg_rounded);
                // Repaid loans show the failure-detail and remaining blocks. Whether the rates and
                // repayment rows show depends on nextdebtrepayval below.
                layFailure.setVisibility(View.VISIBLE);
                layRemain.setVisibility(View.VISIBLE);
                // A nextdebtrepayval of 0 means there is no next installment, so the repayment and
                // rate rows are hidden. Otherwise the amount and the start date are shown.
                if (entity.nextdebtrepayval == 0) {
                    layRates.setVisibility(View.GONE);
                    layRepay.setVisibility(View.GONE);
                } else {
                    layRates.setVisibility(View.VISIBLE);
                    layRepay.setVisibility(View.VISIBLE);
                    tRepaymentAmount.setText(MoneyFormatter.formatMoney(entity.nextdebtrepayval));
                    // If failuredrepaymentid is null or empty, the date gets the "from" suffix.
                    // Otherwise it gets the repayment-time suffix.
                    if (TextUtils.isEmpty(entity.failuredrepaymentid)) {
                        tRepaymentStartTime.setText(MoneyFormatter.formatDateShort(entity.nextdebtrepaystarttime) + getContext().getString(R.string.from));
                    } else {
                        tRepaymentStartTime.setText(MoneyFormatter.formatDateShort(entity.nextdebtrepaystarttime) + getContext().getString(R.string.repaymentTime));
                    }
                }
                tLoanAction.setText(R.string.repayler);
                if (entity.repayedval > 0) {
                    tLoanAction.setVisibility(View.GONE);
                } else {
                    tLoanAction.setVisibility(View.GONE);
                }
                // When debtstartrepay is 0, the repayment row stays visible but does not respond
                // to clicks.
                if (entity.debtstartrepay == 0) {
                    // With nextdebtrepayval 0 the row is GONE, so this enabled state matters only
                    // when the row is shown. The repayment listener is attached either way, and a
                    // disabled row passes no clicks to it.
                    layRepay.setEnabled(false);
                } else {
                    layRepay.setEnabled(true);
                }
                tLoanPrincipal.setText(MoneyFormatter.formatMoney(entity.loanmainval));
                tLoanInterest.setText(MoneyFormatter.formatMoney(entity.repayableinterestval));
                tLoanServicingFee.setText(MoneyFormatter.formatMoney(entity.feeval));
                tLoanAllowance.setText(MoneyFormatter.formatMoney(entity.allowanceval));
                tTotalRepayments.setText(MoneyFormatter.formatMoney(entity.repayableval));
                // LoanHistoryClickListener is given only the adapter, not this loan.
                tLoanAction.setOnClickListener(new LoanHistoryClickListener(this));
                // The repayment row starts RepaymentActivity for a result. See
                // LoanRepayClickListener.
                layRepay.setOnClickListener(new LoanRepayClickListener(this, entity));
                break;
            case 3:
                tStatus.setText(R.string.failure);
                tStatus.setBackgroundResource(R.drawable.repaid_bg_rounded);
                // Failed loans show the same failure and remaining blocks as status 2, but never
                // the repayment or rate rows.
                layFailure.setVisibility(View.VISIBLE);
                layRemain.setVisibility(View.VISIBLE);
                layRepay.setVisibility(View.GONE);
                layRates.setVisibility(View.GONE);
                tLoanAction.setVisibility(View.GONE);
                tLoanAction.setText(R.string.repayler);
                tLoanPrincipal.setText(MoneyFormatter.formatMoney(entity.loanmainval));
                tLoanInterest.setText(MoneyFormatter.formatMoney(entity.repayableinterestval));
                tLoanServicingFee.setText(MoneyFormatter.formatMoney(entity.feeval));
                tLoanAllowance.setText(MoneyFormatter.formatMoney(entity.allowanceval));
                tTotalRepayments.setText(MoneyFormatter.formatMoney(entity.repayableval));
                // For failed loans, the action opens repayment history with this loan attached
                // under "loan".
                tLoanAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), RepaymentHistoryActivity.class);
                        // putExtra with a Loan compiles only because Loan is Serializable or
                        // Parcelable. The receiving activity must read the "loan" key.
                        intent.putExtra("loan", entity);
                        // Started without FLAG_ACTIVITY_NEW_TASK, so getContext() must be an
                        // Activity here.
                        getContext().startActivity(intent);
                    }
                });
                break;
            case 4:
                // Statuses 4 and 5 differ only in the status label. Both hide every block and the
                // action view, and both set a no-op listener.
                tStatus.setText(R.string.repaying);
                tStatus.setBackgroundResource(R.drawable.repaying_bg_rounded);
                tLoanAction.setVisibility(View.GONE);
                tLoanAction.setText(R.string.MainAlt);
                layRepay.setVisibility(View.GONE);
                layRemain.setVisibility(View.GONE);
                layFailure.setVisibility(View.GONE);
                layRates.setVisibility(View.GONE);
                // A no-op listener overwrites whatever listener the action view held before.
                tLoanAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case 5:
                tStatus.setText(R.string.recovered);
                tStatus.setBackgroundResource(R.drawable.repaying_bg_rounded);
                tLoanAction.setVisibility(View.GONE);
                tLoanAction.setText(R.string.MainAlt);
                layRepay.setVisibility(View.GONE);
                layRemain.setVisibility(View.GONE);
                layFailure.setVisibility(View.GONE);
                layRates.setVisibility(View.GONE);
                // The same no-op listener as status 4, replacing any listener a recycled row left.
                tLoanAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case 6:
                // Statuses 6 and 7 set no action listener. The action view is hidden, so a
                // listener left over from a recycled row cannot fire.
                tStatus.setText(R.string.clearing);
                tStatus.setBackgroundResource(R.drawable.repaying_bg_rounded);
                layRepay.setVisibility(View.GONE);
                tLoanAction.setVisibility(View.GONE);
                layRemain.setVisibility(View.GONE);
                layFailure.setVisibility(View.GONE);
                layRates.setVisibility(View.GONE);
                break;
            case 7:
                tStatus.setText(R.string.bad);
                tStatus.setBackgroundResource(R.drawable.repaying_bg_rounded);
                layRepay.setVisibility(View.GONE);
                tLoanAction.setVisibility(View.GONE);
                layRemain.setVisibility(View.GONE);
                layFailure.setVisibility(View.GONE);
                layRates.setVisibility(View.GONE);
                break;
            // A withdrawn loan (-1) gets a resume action that hands the loan back to MainActivity.
            case -1:
                tStatus.setText(R.string.backout);
                tStatus.setBackgroundResource(R.drawable.repaying_bg_rounded);
                tLoanAction.setVisibility(View.GONE);
                tLoanAction.setText(R.string.whetherresume);
                layRepay.setVisibility(View.GONE);
                layFailure.setVisibility(View.GONE);
                layRemain.setVisibility(View.GONE);
                layRates.setVisibility(View.GONE);
                // LoanRecoverClickListener holds this adapter and the loan, and replaces any
                // listener from a recycled row.
                tLoanAction.setOnClickListener(new LoanRecoverClickListener(this, entity));
                break;
        }
        // Returns the view it was given, now filled.
        return view;
    }
}
