/*
 * Listener InvestAdapter sets on the action text for loan status 3; a click runs nothing.
 */
package com.sellavik.yaoqianshu.adapter;

import android.view.View;

class InvestFailedClickListener implements View.OnClickListener {
    final InvestAdapter adapter;

    InvestFailedClickListener(InvestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
