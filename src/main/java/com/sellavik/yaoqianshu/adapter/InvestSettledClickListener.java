/*
 * Listener InvestAdapter sets on the action text for loan status 5; a click runs nothing.
 */
package com.sellavik.yaoqianshu.adapter;

import android.view.View;

class InvestSettledClickListener implements View.OnClickListener {
    final InvestAdapter adapter;

    InvestSettledClickListener(InvestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
