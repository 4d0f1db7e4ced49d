/*
 * Lists mutual-credit partners and lets the user revoke or change the credit granted to each.
 * bindView fills a row and attaches listeners that open confirmation dialogs. Those dialogs call
 * postCredit, which sends a credit.common.action.post request. On success, the callback either
 * drops the creditor (value 0) or stores the new value and refreshes the list. Changing is offered
 * only at user level 2, and the only values offered are 10000 and 50000.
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
 * 相互授信-相互授信列表适配器
 */
public class CreditEachOtherAdapter extends BaseListAdapter<Creditor> {

    /**
     * One error listener is shared by every postCredit request and only shows a server-error
     * toast.
     */
    private Response.ErrorListener errorCallback = new EachOtherErrorCallback(this);

    public CreditEachOtherAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.view_credit_each_other_item;
    }

    @Override
    public View bindView(int position, View convertView, SparseViewHolder holder) {

        Creditor creditor = getItem(position);

        // 初始化组件
        TextView userrealnameText = (TextView) holder.findView(R.id.creditor_userrealname);
        TextView organizationText = (TextView) holder.findView(R.id.creditor_organization);
        TextView organizationDuty = (TextView) holder.findView(R.id.creditor_organizationduty);
        TextView creditmeText = (TextView) holder.findView(R.id.credited_number);
        TextView creditotherText = (TextView) holder.findView(R.id.credit_other);
        TextView changeCreditText = (TextView) holder.findView(R.id.change_credit_number);
        TextView cancelText = (TextView) holder.findView(R.id.cancel);
        ImageView userheadImg = (ImageView) holder.findView(R.id.userhead);

        // 数据绑定
        userrealnameText.setText(creditor.userrealname);
        // Organization and duty text are passed through MoneyFormatter.truncate with a limit of 5.
        organizationText.setText(MoneyFormatter.truncate(creditor.organization, 5));
        organizationDuty.setText(MoneyFormatter.truncate(creditor.organizationduty, 5));
        // The cast binds before the division, so the value is made an int and then divided in
        // whole units of 10000. For example, 50000 shows as 5 and 15000 as 1, and the next line
        // does the same for becreditmeval.
        creditotherText.setText((int) creditor.creditotherval / 10000 + getContext().getString(R.string.amount_unit) + getContext().getString(R.string.credit_free));
        creditmeText.setText((int) creditor.becreditmeval / 10000 + getContext().getString(R.string.amount_unit) + getContext().getString(R.string.credit_free));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.drawable.default_head)
                .showImageForEmptyUri(R.drawable.default_head)
                .showImageOnLoading(R.drawable.default_head)
                .build();
        // ImageLoader shows the default head while loading, on failure and when headimg is null or
        // empty.
        ImageLoader.getInstance().displayImage(creditor.headimg, userheadImg, options);
        // 用户级别为2时才能修改授信值
        if (Application.getUserLevel() == 2) {
            changeCreditText.setVisibility(View.VISIBLE);
            // The label offers the other value in units of 10000: a creditor at 50000 is offered
            // 1, and any other value is offered 5. CreditorAmountClickListener and
            // AmountConfirmListener make the same choice.
            if (creditor.creditotherval == 50000) {
                changeCreditText.setText(getContext().getString(R.string.change_credit_number) + "1" + getContext().getString(R.string.amount_unit) + getContext().getString(R.string.credit_free));
            }else {
                changeCreditText.setText(getContext().getString(R.string.change_credit_number) + "5" + getContext().getString(R.string.amount_unit) + getContext().getString(R.string.credit_free));
            }
            changeCreditText.setOnClickListener(new CreditorAmountClickListener(this, creditor));
        }else {
            changeCreditText.setVisibility(View.GONE);
        }
        // 撤销授信事件
        cancelText.setOnClickListener(new ConfirmCreditClickListener(this, creditor));
        return convertView;
    }

    /**
     * 相互授信-修改或撤销授信
     *
     * @param creditValue 授信值，为0时撤销授信
     */
    final void postCredit(final int creditValue, final Creditor creditor) {
        // Package-private so the dialog listeners in this package can call it. Both revoking and
        // changing go through here.
        Api api = new Api();
        Parameter parameter = new Parameter();
        // 接受授信用户的ID
        parameter.targetuserid = creditor.userid;
        // 接受授信的授信值
        parameter.creditval = String.valueOf(creditValue);
        // The value is sent as a decimal string, so 10000 becomes "10000" and a revoke sends "0".
        api.params = parameter;
        // The same action name serves both revoke and change, and only creditval tells them apart.
        // The callback receives creditValue and creditor so it can update the right row.
        api.name = "credit.common.action.post";
        // 请求提交给服务器
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), new CreditEachOtherCallback(this, creditValue, creditor), errorCallback);
    }
}
