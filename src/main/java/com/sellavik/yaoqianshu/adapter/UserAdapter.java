/*
 * Lists users with a display name, a truncated organization name and duty, and an avatar. The name
 * is the real name when it is non-empty and the nickname otherwise. The avatar is loaded by the
 * image loader singleton with memory and disk caching. A placeholder drawable is shown while
 * loading, on failure and for an empty URI.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.User;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

public class UserAdapter extends BaseListAdapter<User> {

    public UserAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_user;
    }

    @Override
    public View bindView(int position, View convertView, SparseViewHolder viewHolder) {
        User user  = (User) getItem(position);
        TextView accountView = viewHolder.findView(R.id.text_title);
        TextView bankNameView = viewHolder.findView(R.id.text_bank);
        TextView branchView = viewHolder.findView(R.id.text_branch);
        ImageView userImageView = viewHolder.findView(R.id.image_user);
        // TextUtils.isEmpty is true for both null and "", so either falls back to the nickname.
        if(TextUtils.isEmpty(user.userrealname)){
            accountView.setText(user.nickname);
        }else{
            accountView .setText(user.userrealname);
        }
        // Organization name and duty are each passed to MoneyFormatter.truncate with a limit of 5.
        bankNameView.setText(MoneyFormatter.truncate(user.organizationname,5));
        branchView.setText(MoneyFormatter.truncate(user.organizationduty,5));

        // The options are rebuilt on every bind. RGB_565 uses 2 bytes per pixel instead of 4 for
        // ARGB_8888, and considerExifParams applies the image's EXIF orientation.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.drawable.placeholder)
                .showImageForEmptyUri(R.drawable.placeholder)
                .showImageOnLoading(R.drawable.placeholder)
                .build();
        ImageLoader.getInstance().displayImage(user.headimg,userImageView,options);
        return convertView;
    }
}
