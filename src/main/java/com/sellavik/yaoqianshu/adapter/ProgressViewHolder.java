/*
 * Holds the spinner of a LoanMyListAdapter loading row so a recycled footer view can be made
 * visible again through its tag.
 */
package com.sellavik.yaoqianshu.adapter;

import com.sellavik.yaoqianshu.view.refresh.CircleProgressBar;

class ProgressViewHolder {

    final LoanMyListAdapter adapter;
    CircleProgressBar progressBar;

    ProgressViewHolder(LoanMyListAdapter adapter) {
        this.adapter = adapter;
    }
}
