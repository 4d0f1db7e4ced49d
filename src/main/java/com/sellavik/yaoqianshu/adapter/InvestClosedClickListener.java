/*
 * Listener InvestAdapter sets on the action text for loan status 6; a click runs nothing.
 */
package com.sellavik.yaoqianshu.adapter;

import android.view.View;

class InvestClosedClickListener implements View.OnClickListener {
    final InvestAdapter adapter;

    InvestClosedClickListener(InvestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
