package com.sellavik.yaoqianshu.adapter;

import android.support.v4.a.ab;
import android.support.v4.a.l;
import android.support.v4.a.t;

import java.util.List;

public class FragmentListPagerAdapter extends ab {

    /**
     * The list is kept as passed, not copied, so changes to it show up in the pager directly.
     */
    private List<l> fragments;

    public FragmentListPagerAdapter(t fm,List<l> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public l a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
