/*
 * Lists users in row_user_credit rows, each with a button to request credit. Two fields set the
 * row state: acquirecreditinlastdays enables or disables the button, and creditstatus picks the
 * transfer label and hides the button once transferred. A click goes through
 * CreditAcquireClickListener and ConfirmAcquireListener to acquireCredit. Its success reply in
 * CreditAcquireCallback sets the flag and redraws the list.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.ApiClient;

public class UserCreditAdapter extends BaseListAdapter<User> {
    /**
     * A single error listener built in the constructor and shared by every request; it only shows
     * the network toast.
     */
    private Response.ErrorListener callback;

    public UserCreditAdapter(Context context) {
        super(context);

        this.callback = new CreditAcquireErrorCallback(this);
    }

    @Override
    public int getItemLayout() {
        return R.layout.row_user_credit;
    }

    @Override
    public View bindView(int position, View convertView, SparseViewHolder holder) {
        User user = (User) getItem(position);

        TextView useridText = (TextView) holder.findView(R.id.useridText);
        TextView regTimeText = (TextView) holder.findView(R.id.dateText);
        TextView statusText = (TextView) holder.findView(R.id.statusText);
        TextView actionText = (TextView) holder.findView(R.id.actionText);

        // Uses nickname when the real name is null or empty.
        if (TextUtils.isEmpty(user.userrealname))
            useridText.setText(user.nickname);
        else
            useridText.setText(user.userrealname);
        regTimeText.setText(user.regtime);

        // At 0 the button is live. CreditAcquireCallback sets the field to 1 after a 1000 result,
        // which switches the row to the gray, disabled processing state.
        if (user.acquirecreditinlastdays == 0) {
            actionText.setText(R.string.general_acquire_credit);
            actionText.setTextColor(getContext().getResources().getColor(R.color.green));
            actionText.setEnabled(true);

            actionText.setOnClickListener(new CreditAcquireClickListener(this, user));
        }
        else {
            actionText.setText(R.string.general_processing);
            actionText.setTextColor(getContext().getResources().getColor(R.color.gray));
            actionText.setEnabled(false);
        }

        // This runs after the button setup and only changes the button's visibility, so for a
        // transferred user the button is hidden whatever its enabled state.
        if (user.creditstatus == 0) {
            statusText.setText(R.string.general_untransfer);
            actionText.setVisibility(View.VISIBLE);
            statusText.setTextColor(getContext().getResources().getColor(R.color.green));
        }
        else {
            statusText.setText(R.string.general_transfered);
            actionText.setVisibility(View.INVISIBLE);
            statusText.setTextColor(getContext().getResources().getColor(R.color.orange));
        }

        return convertView;
    }

    void acquireCredit(User user) {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.targetuserid = user.userid;
        api.params = parameter;
        api.name = "credit.user.acquire.post";

        // Both calls pass 1 as their first argument. The success listener keeps the user, so the
        // user's flag can be updated when the reply arrives.
        String jsonString = ApiClient.buildRequestBody(1, api);
        ApiClient.sendRequest(1, jsonString, new CreditAcquireCallback(this, user), callback);
    }
}
