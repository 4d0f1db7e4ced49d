/*
 * Lists creditors who can be granted credit, showing each one's name, organization, duty, the
 * credit they give the user and a head image. Tapping the tip control opens CreditTipActivity for
 * that creditor. postCredit sends the grant to the server, and CreditPostCallback then removes the
 * creditor from this list and updates the activity count. Request failures go to
 * DefaultErrorCallback, which only shows a toast.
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
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

/**
 * 信用列表适配器
 */
public class CreditorListAdapter extends BaseListAdapter<Creditor> {
    // 授信金额默认为1万
    private int creditAmount = 10000;

    /**
     * Shared by every postCredit call.
     */
    private Response.ErrorListener errorCallback = new DefaultErrorCallback(this);

    public CreditorListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.view_creditor_item;
    }

    @Override
    public View bindView(int position, View convertView, final SparseViewHolder holder) {

        Creditor creditor = getItem(position);

        // 初始化组件
        TextView userrealnameText = (TextView) holder.findView(R.id.creditor_userrealname);
        TextView organizationText = (TextView) holder.findView(R.id.creditor_organization);
        TextView organizationDuty = (TextView) holder.findView(R.id.creditor_organizationduty);
        TextView becreditmevalText = (TextView) holder.findView(R.id.credited_number);
        TextView confirmCreditText = (TextView) holder.findView(R.id.credit_tip);
        ImageView userheadImg = (ImageView) holder.findView(R.id.userhead);

        // 数据绑定
        userrealnameText.setText(creditor.userrealname);
        // Organization and duty text are passed through MoneyFormatter.truncate with a limit of 5.
        organizationText.setText(MoneyFormatter.truncate(creditor.organization, 5));
        organizationDuty.setText(MoneyFormatter.truncate(creditor.organizationduty, 5));
        // Shown in units of 10000 using int division after the cast, so 30000 displays 3 and 9000
        // displays 0.
        becreditmevalText.setText((int) creditor.becreditmeval / 10000 + getContext().getString(R.string.amount_unit) + getContext().getString(R.string.credit_free));
        // Options are rebuilt on each bind, and the default head covers loading, failure and empty
        // URLs.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.drawable.default_head)
                .showImageForEmptyUri(R.drawable.default_head)
                .showImageOnLoading(R.drawable.default_head)
                .build();
        ImageLoader.getInstance().displayImage(creditor.headimg, userheadImg, options);
        // 授信提示点击事件
        confirmCreditText.setOnClickListener(new CreditorTipClickListener(this, creditor));
        return convertView;
    }

    /**
     * 给授信用户授信
     *
     * @param creditValue 授信值
     * @param target 授信目标
     */
    public void postCredit(int creditValue, Creditor target) {
        // Builds the same credit.common.action.post request as the mutual-credit adapter, sending
        // the value as a string. The callback keeps target so it can find the row to remove.
        Api api = new Api();
        Parameter parameter = new Parameter();
        // 接受授信用户的ID
        parameter.targetuserid = target.userid;
        // 接受授信的授信值
        parameter.creditval = String.valueOf(creditValue);
        api.params = parameter;
        api.name = "credit.common.action.post";
        // 请求提交给服务器
        ApiClient.sendRequest(1,
                ApiClient.buildRequestBody(1, api),
                new CreditPostCallback(this, target), errorCallback);
    }
}
