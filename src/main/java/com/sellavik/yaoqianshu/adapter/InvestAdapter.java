/*
 * Fills one row of the invest list from an Invest and its loan, inside a BaseListAdapter that
 * supplies the row layout, the view holder and the items. bindView first writes the loan and bet
 * fields. A switch on loan status then picks the status label, its background, the receivable
 * hint, and the action text with its click listener. A second switch on bet status decides the bet
 * status label, whether the invest button shows and whether the detail link is clickable. Every
 * bind creates new listener objects holding this adapter and the row's Invest, which they use for
 * the context and the intent extras.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Invest;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

public class InvestAdapter extends BaseListAdapter<Invest> {
    public InvestAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        // Row layout whose views bindView looks up by id.
        return R.layout.item_invest;
    }

    @Override
    public View bindView(final int position, View view, SparseViewHolder vh) {
        TextView tOrderNo = (TextView) vh.findView(R.id.tvOrderNo);
        TextView tTitle = (TextView) vh.findView(R.id.tvLoanTitle);
        TextView tStatus = (TextView) vh.findView(R.id.tvLoanStatus);
        TextView tUserName = (TextView) vh.findView(R.id.tvUserName);
        TextView tLoanVal = (TextView) vh.findView(R.id.tvLoanValue);
        TextView tLoanEndTime = (TextView) vh.findView(R.id.tvLoanEndTime);
        TextView tLoanRemainDays = (TextView) vh.findView(R.id.tvLoanRemainDays);
        TextView tLoanRate = (TextView) vh.findView(R.id.tvLoanRate);
        TextView tLoanProgress = (TextView) vh.findView(R.id.tvLoanProgress);
        TextView tLoanWarrantyCount = (TextView) vh.findView(R.id.tvLoanWarrantyCount);
        TextView tLoanInterestDays = (TextView) vh.findView(R.id.tvLoanInterestDays);
        TextView tBetTime = (TextView) vh.findView(R.id.tvInvestTime);
        TextView tBetVal = (TextView) vh.findView(R.id.tvInvestValue);
        TextView tBetReceivableInterest = (TextView) vh.findView(R.id.tvReceivableInterest);
        TextView tBetStatus = (TextView) vh.findView(R.id.tvInvestStatus);
        TextView tBetReceivableInterestHint = (TextView) vh.findView(R.id.tvReceivableInterestHint);
        TextView tAction = (TextView) vh.findView(R.id.tvAction);
        View ActionDetail=vh.findView(R.id.ActionDetail);
        View repayment = vh.findView(R.id.layStatus);
        View failureLoan = vh.findView(R.id.layFailure);
        final View invest = vh.findView(R.id.layInvest);
        final Invest entity = getItem(position);
        tOrderNo.setText(entity.orderno);
        // An overdue flag of 1 shows the failure block and the borrower's real name, and a click
        // on that name opens the borrower's information screen; any other value hides both.
        if (entity.loan.loanisoverdue == 1) {
            failureLoan.setVisibility(View.VISIBLE);
            tUserName.setVisibility(View.VISIBLE);
            tUserName.setText(entity.loan.userrealname);
            tUserName.setOnClickListener(new InvestUserClickListener(this, entity));
        } else {
            failureLoan.setVisibility(View.GONE);
            tUserName.setVisibility(View.GONE);
        }
        // Loan type 0 shows the bare title and type 1 puts the factoring string in front of it;
        // any other type sets no title text here.
        if (entity.loan.loantype==0){
            tTitle.setText(entity.loan.title);
        }else if(entity.loan.loantype==1){
            tTitle.setText(getContext().getString(R.string.factoring)+entity.loan.title);
        }

        // formatNumber results get a literal "%" appended without scaling, so a rate value of 8.5
        // shows as formatNumber(8.5) followed by "%".
        tLoanRate.setText(MoneyFormatter.formatNumber(entity.loan.loanrate) + "%");
        tLoanVal.setText(MoneyFormatter.formatMoney(entity.loan.planmainval));
        tLoanProgress.setText(MoneyFormatter.formatNumber(entity.loan.progress) + "%");
        // Counts are joined straight to localized suffixes, e.g. a warranty count of 3 becomes "3"
        // followed by the benefits string.
        tLoanWarrantyCount.setText(String.valueOf(entity.loan.warrantycount) + getContext().getString(R.string.benefits));
        tLoanInterestDays.setText(entity.loan.interestdaycount + getContext().getString(R.string.days));
        tBetTime.setText(entity.bettime);
        tBetVal.setText(MoneyFormatter.formatMoney(entity.betval));
        // The detail listener is always attached, but the bet status switch below disables the
        // link for some statuses, and a disabled view does not run its click listener.
        ActionDetail.setOnClickListener(new InvestDetailClickListener(this, entity));
        tTitle.setOnClickListener(new InvestLoanClickListener(this, entity));
        // Hidden on every bind so that only loan status 1 below turns the repayment block on.
        repayment.setVisibility(View.GONE);
        // Loan statuses 1 to 7 each set the status text and background; any other value skips
        // every branch, so those views are not written.
        switch (entity.loan.loanstatus) {
            case 1:
                tStatus.setText(R.string.pending);
                tStatus.setBackgroundResource(R.drawable.pending_bg_rounded);
                repayment.setVisibility(View.VISIBLE);
                tLoanEndTime.setText(MoneyFormatter.formatDateShort(entity.loan.loanendtime));
                // With fewer than one day left, this shows the lower string, a formatted 1 and the
                // days string, so a count of 0 reads as that prefix plus 1; 12 days shows
                // formatNumber(12) plus the days string. Html.fromHtml renders any markup in the
                // joined string resources.
                tLoanRemainDays.setText(Html.fromHtml(entity.loan.loanremaindaycount < 1 ? getContext().getString(R.string.lower) + MoneyFormatter.formatNumber(1.0d) + getContext().getString(R.string.days) : MoneyFormatter.formatNumber(entity.loan.loanremaindaycount) + getContext().getString(R.string.days)));
                tAction.setVisibility(View.GONE);
                tBetReceivableInterestHint.setText(R.string.receivableprincipal);
                tBetReceivableInterest.setText(MoneyFormatter.formatMoney(entity.receivableinterestval));
                break;
            // Statuses 2 to 6 show the action text with a status-specific listener; each of those
            // listeners runs nothing on click.
            case 2:
                tStatus.setText(R.string.repaid);
                tStatus.setBackgroundResource(R.drawable.repaid_bg_rounded);
                tBetReceivableInterestHint.setText(R.string.receivableprincipal);
                tBetReceivableInterest.setText(MoneyFormatter.formatMoney(entity.receivableinterestval));
                tAction.setText(R.string.benefistignored);
                tAction.setOnClickListener(new InvestPendingClickListener(this));
                tAction.setVisibility(View.VISIBLE);
                break;
            case 3:
                tStatus.setText(R.string.failure);
                tStatus.setBackgroundResource(R.drawable.repaid_bg_rounded);
                // Failed loans label the amount with the invest-amount string instead of the
                // receivable one, though the value shown is still receivableinterestval.
                tBetReceivableInterestHint.setText(R.string.investAmount);
                tBetReceivableInterest.setText(MoneyFormatter.formatMoney(entity.receivableinterestval));
                tAction.setText(R.string.benefistignored);
                tAction.setOnClickListener(new InvestFailedClickListener(this));
                tAction.setVisibility(View.VISIBLE);
                break;
            case 4:
                tStatus.setText(R.string.repaying);
                tStatus.setBackgroundResource(R.drawable.repaying_bg_rounded);
                tBetReceivableInterestHint.setText(R.string.receivableprincipal);
                tBetReceivableInterest.setText(MoneyFormatter.formatMoney(entity.receivableinterestval));
                tAction.setText(R.string.noRepay);
                tAction.setOnClickListener(new InvestRefundClickListener(this));
                tAction.setVisibility(View.VISIBLE);
                break;
            case 5:
                tStatus.setText(R.string.recovered);
                tStatus.setBackgroundResource(R.drawable.repaying_bg_rounded);
                tBetReceivableInterestHint.setText(R.string.receivableprincipal);
                tBetReceivableInterest.setText(MoneyFormatter.formatMoney(entity.receivableinterestval));
                tAction.setText(R.string.noRepay);
                tAction.setOnClickListener(new InvestSettledClickListener(this));
                tAction.setVisibility(View.VISIBLE);
                break;
            case 6:
                tStatus.setText(R.string.clearing);
                tStatus.setBackgroundResource(R.drawable.repaying_bg_rounded);
                tBetReceivableInterestHint.setText(R.string.receivableprincipal);
                tBetReceivableInterest.setText(MoneyFormatter.formatMoney(entity.receivableinterestval));
                tAction.setText(R.string.noRepay);
                tAction.setOnClickListener(new InvestClosedClickListener(this));
                tAction.setVisibility(View.VISIBLE);
                break;
            // Status 7 sets only the label, the background and the receivable amount; it touches
            // neither the action text nor its listener.
            case 7:
                tStatus.setText(R.string.bad);
                tStatus.setBackgroundResource(R.drawable.repaying_bg_rounded);
                tBetReceivableInterestHint.setText(R.string.receivableprincipal);
                tBetReceivableInterest.setText(MoneyFormatter.formatMoney(entity.receivableinterestval));
                break;
        }
        // Bet statuses 0, 3, 4 and 5 show a label, hide the invest button and show the detail link
        // disabled. Status 2 shows a white label and may offer the invest button. Every other
        // value, 1 included, hides the label and enables the detail link.
        switch (entity.betstatus) {
            case 0:
                tBetStatus.setVisibility(View.VISIBLE);
                tBetStatus.setText(R.string.Successful);
                tBetStatus.setTextColor(getContext().getResources().getColor(R.color.repaying_text));
                invest.setVisibility(View.GONE);
                ActionDetail.setVisibility(View.VISIBLE);
                ActionDetail.setEnabled(false);
                break;
            case 2:
                tBetStatus.setVisibility(View.VISIBLE);
                tBetStatus.setText(R.string.toVerifyAmount);
                tBetStatus.setTextColor(getContext().getResources().getColor(R.color.white));

                // The invest button appears only when the bet has status 2 and the loan still has
                // status 1, and it opens InvestActivity with this row's loan and bet id.
                if (entity.loan.loanstatus == 1) {
                    invest.setVisibility(View.VISIBLE);
                    invest.setOnClickListener(new InvestActionClickListener(this, entity));
                } else {
                    invest.setVisibility(View.GONE);
                }
                // For bet status 2 the detail link is hidden whatever the loan status is.
                ActionDetail.setVisibility(View.GONE);
                break;
            case 3:
                tBetStatus.setVisibility(View.VISIBLE);
                tBetStatus.setText(R.string.investFailure);
                tBetStatus.setTextColor(getContext().getResources().getColor(R.color.repaying_text));
                invest.setVisibility(View.GONE);
                ActionDetail.setVisibility(View.VISIBLE);
                ActionDetail.setEnabled(false);
                break;
            case 4:
                tBetStatus.setVisibility(View.VISIBLE);
                tBetStatus.setText(R.string.accreditaionFailure);
                tBetStatus.setTextColor(getContext().getResources().getColor(R.color.repaying_text));
                invest.setVisibility(View.GONE);
                ActionDetail.setVisibility(View.VISIBLE);
                ActionDetail.setEnabled(false);
                break;
            case 5:
                tBetStatus.setVisibility(View.VISIBLE);
                tBetStatus.setText(R.string.bad);
                tBetStatus.setTextColor(getContext().getResources().getColor(R.color.repaying_text));
                invest.setVisibility(View.GONE);
                ActionDetail.setVisibility(View.VISIBLE);
                ActionDetail.setEnabled(false);
                break;
            // This is the only branch that enables the detail link, so only here can its click
            // open the detail screen.
            default:
                tBetStatus.setVisibility(View.GONE);
                invest.setVisibility(View.GONE);
                ActionDetail.setEnabled(true);
                ActionDetail.setVisibility(View.VISIBLE);
                break;
        }
        return view;
    }
}
