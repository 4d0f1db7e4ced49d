/*
 * ListView-style adapter over local image files. Each row shows a thumbnail loaded from the file's
 * sd card path and, in selection mode, a marker whose selected state follows the file's isSeleted
 * flag. setFiles fills the adapter's own list. toggleSelection flips one flag and updates the
 * tapped row directly. getSelectedFiles collects the flagged files in list order.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.LocalFile;

import java.util.ArrayList;

public class LocalFileAdapter extends BaseAdapter {

    /**
     * Owned by the adapter; setFiles copies the entries in rather than keeping the caller's list.
     */
    private ArrayList<LocalFile> files = new ArrayList<LocalFile>();
    private Context context;
    private LayoutInflater inflater;

    // 标示是否处于选择状态
    private boolean selectionMode;

    DisplayImageOptions displayOptions;

    public LocalFileAdapter(Context context) {
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        // Thumbnails show a transparent placeholder while loading, are cached in memory and on
        // disk, and are decoded as RGB_565.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(android.R.color.transparent)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return getFile(position);
    }

    public LocalFile getFile(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list changes.
        return position;
    }

    public void setSelectionMode(boolean mode) {
        // Marker visibility is applied only to rows inflated after this call; rows created earlier
        // keep theirs.
        this.selectionMode = mode;
    }

    /*
     * 获取选中的文件
     */
    public ArrayList<LocalFile> getSelectedFiles() {
        // Returns a new list, so changing it does not affect the adapter; an empty result means
        // nothing is selected.
        ArrayList<LocalFile> seletedFiles = new ArrayList<LocalFile>();
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).isSeleted) {
                seletedFiles.add(files.get(i));
            }
        }
        return seletedFiles;
    }

    /*
     * 设置数据集
     */
    public void setFiles(ArrayList<LocalFile> files) {
        // A null argument makes addAll throw, which is caught and printed and leaves the list
        // empty; the refresh still runs.
        try {
            this.files.clear();
            this.files.addAll(files);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void toggleSelection(View view, int position) {
        if (files.get(position).isSeleted) {
            files.get(position).isSeleted = false;
        } else {
            files.get(position).isSeleted = true;
        }
        // The view must be a row from getView, since its tag holds the holder. The row is updated
        // in place, without notifyDataSetChanged.
        LocalFileViewHolder viewHolder = (LocalFileViewHolder) view.getTag();
        viewHolder.checkBox.setSelected(files.get(position).isSeleted);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocalFileViewHolder viewHolder = null;
        // A row is inflated only when none is offered for reuse, and its holder is stored as the
        // tag.
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.item_local_file_list, null);
            viewHolder = new LocalFileViewHolder(this);
            viewHolder.thumbnail = (ImageView) convertView
                    .findViewById(R.id.image_thumb);
            viewHolder.checkBox = (ImageView) convertView
                    .findViewById(R.id.image_select);
            if (selectionMode) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LocalFileViewHolder) convertView.getTag();
        }
        String imageUrl = "file://" + files.get(position).sdcardPath;
        ImageLoader.getInstance().displayImage(imageUrl, viewHolder.thumbnail, displayOptions);

        try {
            if (selectionMode) { // 选择模式。
                viewHolder.checkBox.setSelected(files.get(position).isSeleted);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }
}
