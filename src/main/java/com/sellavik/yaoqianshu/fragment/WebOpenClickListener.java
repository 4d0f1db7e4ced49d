/*
 * Opens WebActivity from the loan screen's web link area, passing 0 under the "type" extra.
 */
package com.sellavik.yaoqianshu.fragment;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.WebActivity;

class WebOpenClickListener implements View.OnClickListener {

    final LoanApplyFragment parent;

    WebOpenClickListener(LoanApplyFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.getActivity(), WebActivity.class);
        intent.putExtra("type",0);
        parent.startActivity(intent);
    }
}
