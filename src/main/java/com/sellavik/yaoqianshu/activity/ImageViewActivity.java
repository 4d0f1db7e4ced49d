/*
 * Pages through a list of attachment images full screen, starting at the position in the index
 * extra. images is package-visible and assigned before ImagePagerAdapter is built with this
 * activity, so the adapter can read it.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alnora.multiimages.ImageViewTouchViewPager;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Attachment;

import java.util.List;

public class ImageViewActivity extends Activity {

    private ImageViewTouchViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;
    private int index;
    List<Attachment> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        viewPager = (ImageViewTouchViewPager) findViewById(R.id.image_view_pager);
        // The images extra must be a serialized List of Attachment; the cast is unchecked.
        images = (List<Attachment>) getIntent().getSerializableExtra("images");
        // A missing index starts at the first image.
        index = getIntent().getIntExtra("index", 0);

        pagerAdapter = new ImagePagerAdapter(this);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("imageView");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("imageView");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }
}
