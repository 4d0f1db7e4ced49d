/*
 * RecyclerView holder that looks up the CircleProgressBar with id loading once, when built, so
 * binding code can reuse it without searching again.
 */
package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.view.refresh.CircleProgressBar;

public class CircleProgressViewHolder extends RecyclerView.ViewHolder {
    public CircleProgressBar progressBar;

    public CircleProgressViewHolder(View itemView) {
        super(itemView);
        progressBar = (CircleProgressBar) itemView.findViewById(R.id.loading);
    }
}
