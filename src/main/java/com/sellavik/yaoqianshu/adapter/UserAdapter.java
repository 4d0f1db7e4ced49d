package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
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
        // The nickname is used when the real name is null or empty.
        if(TextUtils.isEmpty(user.userrealname)){
            accountView.setText(user.nickname);
        }else{
            accountView .setText(user.userrealname);
        }
        // Both organisation fields are shortened by MoneyFormatter.truncate with a limit of 5.
        bankNameView.setText(MoneyFormatter.truncate(user.organizationname,5));
        branchView.setText(MoneyFormatter.truncate(user.organizationduty,5));

        // A new options object is built on every bind. R.drawable.placeholder is passed to all
        // three resource-taking calls.
        d_2 options = new f_2()
                .a(true)
                .b(true)
                .c(true)
                .a(Bitmap.Config.RGB_565)
                .c(R.drawable.placeholder)
                .b(R.drawable.placeholder)
                .a(R.drawable.placeholder)
                .a();
        g_2.a().a(user.headimg,userImageView,options);
        return convertView;
    }
}
