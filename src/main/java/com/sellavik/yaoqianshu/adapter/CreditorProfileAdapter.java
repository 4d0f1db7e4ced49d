/*
 * Binds each Creditor into a row and sends the credit requests tied to that row. bindView fills
 * the name, organization and level texts and loads the head image through the shared ImageLoader.
 * It picks the acquire and credit-amount controls from acquirecreditinlastdays and
 * Application.getUserLevel, and gives each clickable view a fresh listener holding this adapter
 * and the row's Creditor. postCredit and acquireCredit build an Api with a Parameter naming the
 * target user and send it through ApiClient with a per-request success callback. Every failure
 * goes to the single errorListener field.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

/**
 * List adapter showing one Creditor per row of item_creditor_profile. It also sends the
 * credit-post and acquire requests for a row.
 */
public class CreditorProfileAdapter extends BaseListAdapter<Creditor> {

    public CreditorProfileAdapter(Context context) {
        super(context);
    }
    @Override
    public int getItemLayout() {
        return R.layout.item_creditor_profile;
    }

    /**
     * One error callback serves every request this adapter sends.
     */
    private Response.ErrorListener errorListener = new RequestErrorCallback(this);

    @Override
    public View bindView(int position, View convertView, SparseViewHolder holder) {
        Creditor creditor = (Creditor) getItem(position);
        TextView realNameText = (TextView) holder.findView(R.id.text_real_name);
        TextView idCardText = (TextView) holder.findView(R.id.text_id_card);
        TextView cellText = (TextView) holder.findView(R.id.text_cell);
        TextView levelText = (TextView) holder.findView(R.id.tv_level);
        TextView creditAmountText = (TextView) holder.findView(R.id.text_borrow_amount);
        TextView acquireText = (TextView) holder.findView(R.id.tv_acquire);
        TextView profileDetailText = (TextView) holder.findView(R.id.tv_profile_detail);
        ImageView headImage = (ImageView) holder.findView(R.id.img_head);
        realNameText.setText(creditor.userrealname);
        // The id-card and cell views hold the organization and its duty, each passed through
        // MoneyFormatter.truncate with 5.
        idCardText.setText(MoneyFormatter.truncate(creditor.organization,5));
        cellText.setText(MoneyFormatter.truncate(creditor.organizationduty,5));
        // The cast applies to creditotherval before the division, so this is integer division:
        // 50000 gives 5 and 15000 gives 1.
        int level = (int) creditor.creditotherval / 10000;
        // The level number is joined to two string resources by concatenation. For creditotherval
        // 50000 the text is "5" followed by credit_value_unit and then joy_guarantee.
        levelText.setText(level + getContext().getString(R.string.credit_value_unit) + getContext().getString(R.string.joy_guarantee));

        // 头像异步加载
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.drawable.head50).showImageForEmptyUri(R.drawable.head50).showImageOnLoading(R.drawable.head50)
                .build();
        // With the options above, head50 shows while loading, on failure and for an empty headimg,
        // and decoded bitmaps are cached in memory and on disk as RGB_565. The ImageLoader
        // singleton must be initialized before any row is bound, and displayImage returns before
        // the image arrives.
        ImageLoader.getInstance().displayImage(creditor.headimg, headImage, options);
        // Acquire is offered only when acquirecreditinlastdays is exactly 0. Any other value shows
        // the already-acquired text and disables the view.
        if (creditor.acquirecreditinlastdays == 0) {
            acquireText.setText(R.string.credit_acquire);
            acquireText.setEnabled(true);
            // A new listener is made on each bind, so a click always acts on the creditor this row
            // showed last.
            acquireText.setOnClickListener(new AcquireConfirmClickListener(this, creditor));
        } else {
            acquireText.setText(R.string.credit_already_acquired);
            // A recycled row may still carry an older click listener. A disabled view delivers no
            // clicks, so that listener cannot fire.
            acquireText.setEnabled(false);
        }
        // Only user level 2 sees the credit-amount control. For every other level it is hidden and
        // gets no listener.
        if (Application.getUserLevel() == 2) {
            creditAmountText.setVisibility(View.VISIBLE);
            // Exactly 50000 offers 1 and any other value offers 5. This must stay in step with the
            // 10000/50000 choice in CreditAmountClickListener and CreditAmountConfirmListener.
            if (creditor.creditotherval == 50000) {
                creditAmountText.setText(getContext().getString(R.string.credit_increase) + "1"
                        + getContext().getString(R.string.credit_value_unit) + getContext().getString(R.string.joy_guarantee));
            } else {
                creditAmountText.setText(getContext().getString(R.string.credit_increase) + "5"
                        + getContext().getString(R.string.credit_value_unit) + getContext().getString(R.string.joy_guarantee));
            }
            // The listener gets this row's creditor, the same one whose creditotherval chose the 1
            // or 5 label above.
            creditAmountText.setOnClickListener(new CreditAmountClickListener(this, creditor));
        } else {
            // A GONE view receives no touches, so a listener left over from a recycled row cannot
            // fire while it is hidden.
            creditAmountText.setVisibility(View.GONE);
        }

        // profileDetailText gets a new CreditorDeleteListener for this creditor on every bind,
        // whatever the level or acquire state.
        profileDetailText.setOnClickListener(new CreditorDeleteListener(this, creditor));
        // Returns the convertView it was given, after filling it.
        return convertView;
    }

    /**
     * Posts creditValue as the creditor's credit value. The reply goes to DeleteCreditorCallback
     * together with the value and the creditor.
     */
    final void postCredit(int creditValue, Creditor creditor) {
        Api api = new Api();
        Parameter params = new Parameter();
        // The target is identified only by creditor.userid. No other creditor field is sent.
        params.targetuserid = creditor.userid;
        // Sent as a decimal string, so 10000 becomes "10000".
        params.creditval = String.valueOf(creditValue);
        api.params = params;
        // The action name selects the server operation. postCredit differs from acquireCredit in
        // this name, the credit value and the callback.
        api.name = "credit.common.action.post";

        // Both posts here pass 1 as the first argument, as the loan order post does. The list and
        // profile reads pass 0.
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api),
                new DeleteCreditorCallback(this, creditValue, creditor), errorListener);

    }

    /**
     * Only the target user id is sent; no credit value goes with an acquire.
     */
    void acquireCredit(Creditor creditor) {
        Api api = new Api();
        Parameter params = new Parameter();
        params.targetuserid = creditor.userid;
        api.params = params;
        // Uses the same send path as postCredit: request type 1, the shared errorListener, and a
        // callback that keeps the creditor for the reply.
        api.name = "credit.user.acquire.post";

        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api),
                new AcquireCreditCallback(this, creditor), errorListener);
    }


}
