/*
 * Shows the device's images in a grid for picking either one image or several. onCreate reads a
 * pick action, a count and a size from the intent, and finishes immediately when no action is
 * given. initViews then chooses the click listener and the adapter's selection mode from the
 * action, and starts CustomGalleryLoaderThread with a Handler created on the main thread.
 * loadLocalImages reads the image list from MediaStore. The three listeners are built in the
 * constructor and share this activity's package-visible fields, such as selectCount, maxSize and
 * localFiles.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.LocalFileAdapter;
import com.sellavik.yaoqianshu.entity.LocalFile;

import java.util.ArrayList;
import java.util.Collections;

public class CustomGalleryActivity extends Activity {
    int selectCount;
    private GridView gridView;
    LocalFileAdapter galleryAdapter;
    Handler handler;
    private String action;
    private View doneButton;
    int maxSize;
    ArrayList<LocalFile> localFiles;
    AdapterView.OnItemClickListener multipleClickListener;
    AdapterView.OnItemClickListener singleClickListener;
    View.OnClickListener doneClickListener;

    public CustomGalleryActivity() {
        this.multipleClickListener = new CustomGalleryItemClickListener(this);
        this.singleClickListener = new CustomGalleryImageSelectListener(this);
        this.doneClickListener = new CustomGallerySubmitListener(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_custom_gallery);
        this.selectCount = this.getIntent().getIntExtra("count", 0);
        this.maxSize = this.getIntent().getIntExtra("size", 0);
        this.action = this.getIntent().getStringExtra("action");
        // localFiles is created only while it is still null, so it is never null once onCreate has
        // run.
        if (this.localFiles == null) {
            this.localFiles = new ArrayList<LocalFile>();
        }
        // Without an action no mode can be chosen, so the activity closes before any view is set
        // up.
        if (this.action == null) {
            this.finish();
            return;
        }
        this.initViews();
    }

    private void initViews() {
        ((TextView)this.findViewById(R.id.titleTextView)).setText(R.string.select_image);
        this.findViewById(R.id.back).setOnClickListener(new CustomGalleryBackListener(this));
        this.handler = new Handler();
        this.gridView = (GridView)this.findViewById(R.id.gridGallery);
        this.galleryAdapter = new LocalFileAdapter(this.getApplicationContext());
        // Actions are matched ignoring case. An action that matches neither string leaves the grid
        // without an item click listener and the adapter's mode unset.
        if (this.action.equalsIgnoreCase("luminous.ACTION_MULTIPLE_PICK")) {
            this.findViewById(R.id.btnGalleryOk).setVisibility(View.VISIBLE);
            this.gridView.setOnItemClickListener(this.multipleClickListener);
            this.galleryAdapter.setSelectionMode(true);
        }
        else if (this.action.equalsIgnoreCase("luminous.ACTION_PICK")) {
            this.findViewById(R.id.btnGalleryOk).setVisibility(View.GONE);
            this.gridView.setOnItemClickListener(this.singleClickListener);
            this.galleryAdapter.setSelectionMode(false);
        }
        this.gridView.setAdapter(this.galleryAdapter);
        (this.doneButton = this.findViewById(R.id.btnGalleryOk)).setOnClickListener(this.doneClickListener);
        new CustomGalleryLoaderThread(this).start();
    }

    /**
     * Reads the id, path, display name and size of every image in external MediaStore storage,
     * sorted by _id ascending before the reverse below. Any exception is printed, and whatever was
     * read up to that point is still returned, so the result is an empty list rather than null on
     * failure.
     */
    final ArrayList<LocalFile> loadLocalImages() {
        final ArrayList<LocalFile> images = new ArrayList<LocalFile>();
        try {
            final String[] projection = { "_id", "_data", "_display_name", "_size" };
            // managedQuery ties the cursor to the activity's lifecycle, which is why the cursor is
            // not closed here.
            final Cursor cur = this.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "_id");
            if (cur != null && cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    final LocalFile file = new LocalFile();
                    file.sdcardPath = cur.getString(cur.getColumnIndex("_data"));
                    file.name = cur.getString(cur.getColumnIndex("_display_name"));
                    file.size = cur.getInt(cur.getColumnIndex("_size"));
                    images.add(file);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // newest images first
        Collections.reverse(images);
        return images;
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("gallery");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("gallery");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

}
