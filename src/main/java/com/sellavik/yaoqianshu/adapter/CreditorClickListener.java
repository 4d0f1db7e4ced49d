/*
 * Row click handler for CreditorRecyclerAdapter that opens InformationActivity for one creditor.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.InformationActivity;
import com.sellavik.yaoqianshu.entity.Creditor;

class CreditorClickListener implements View.OnClickListener {

    final CreditorRecyclerAdapter owner;
    final Creditor creditor;

    CreditorClickListener(CreditorRecyclerAdapter owner, Creditor creditor) {
        this.owner = owner;
        this.creditor = creditor;
    }

    @Override
    public void onClick(View v) {
        Intent toInformation = new Intent(owner.getContext(), InformationActivity.class);
        // The creditor's userid travels as the "id" extra, and the activity is started from the
        // adapter's context.
        toInformation.putExtra("id", creditor.userid);
        owner.getContext().startActivity(toInformation);
    }
}
