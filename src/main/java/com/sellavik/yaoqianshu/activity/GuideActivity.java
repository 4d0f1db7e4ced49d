/*
 * Lists the app guide topics from the guide_items string array in a ListView. Taps go to
 * GuideItemClickListener, built with this activity, and back is handled by GuideBackClickListener.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.StringItemAdapter;

import java.util.Arrays;

public class GuideActivity extends Activity {
    private ListView listView;
    private StringItemAdapter guideAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ((TextView) findViewById(R.id.title)).setText(R.string.app_guide);
        findViewById(R.id.left).setOnClickListener(new GuideBackClickListener(this));

        listView = (ListView) findViewById(R.id.list);
        guideAdapter = new StringItemAdapter(this);
        // Arrays.asList gives a fixed-size list backed by the resource array, so the rows follow
        // the order of guide_items.
        guideAdapter.setItems(Arrays.asList(getResources().getStringArray(R.array.guide_items)));
        listView.setAdapter(guideAdapter);

        listView.setOnItemClickListener(new GuideItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("guide");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("guide");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }
}
