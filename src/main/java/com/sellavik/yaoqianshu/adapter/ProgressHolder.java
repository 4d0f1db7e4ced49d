/*
 * Caches the CircleProgressBar of a loading-footer row, so InvestListAdapter can reuse a recycled
 * footer view.
 */
package com.sellavik.yaoqianshu.adapter;

import com.sellavik.yaoqianshu.view.refresh.CircleProgressBar;

class ProgressHolder {
    final InvestListAdapter adapter;
    CircleProgressBar progressBar;

    ProgressHolder(InvestListAdapter investListAdapter) {
        this.adapter = investListAdapter;
    }
}
