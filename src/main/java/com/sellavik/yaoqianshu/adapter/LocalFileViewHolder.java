/*
 * Holds one file row's thumbnail and selection-marker views; LocalFileAdapter stores it as the
 * row's tag.
 */
package com.sellavik.yaoqianshu.adapter;

import android.widget.ImageView;

public class LocalFileViewHolder {

    final LocalFileAdapter owner;

    public LocalFileViewHolder(LocalFileAdapter owner) {
        this.owner = owner;
    }

    ImageView thumbnail;
    /** 标识Item是否被选中 */
    ImageView checkBox;
}
