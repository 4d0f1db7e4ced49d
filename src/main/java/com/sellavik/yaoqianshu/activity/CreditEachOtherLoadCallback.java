package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class CreditEachOtherLoadCallback implements ResponseCallback<ApiResponses> {
    final CreditEachOtherActivity activity;

    CreditEachOtherLoadCallback(CreditEachOtherActivity creditEachOtherActivity) {
        this.activity = creditEachOtherActivity;
    }

    @Override
    public void onSuccess(ApiResponses apiResponses) {
        // Dismissed before any check so it closes on every outcome, including the 1006 early
        // return.
        this.activity.loadingDialog.dismiss();
        if (apiResponses.result == 1006) {
            DialogUtil.showTokenExpired(this.activity);
            return;
        }
        ApiResponse apiResponse = apiResponses.resps.get(0);
        if (apiResponse.result == 1000) {
            com.a.a.j parser = new com.a.a.j();
            com.a.a.y data = (com.a.a.y) apiResponse.resp;
            // When the check on creditusers is true, an empty list is used instead.
            List list = !data.a("creditusers").j() ? (List) parser.a(data.b("creditusers"), new CreditEachOtherListType(this).b()) : new ArrayList();
            int pageTotal = data.a("pagecount").e();
            int currentPage = data.a("curpage").e();
            // count holds totalcount and is shown between tipFriendCount and tipFriendCountInto.
            this.activity.count = data.a("totalcount").e();
            this.activity.titleView.setText(this.activity.getString(R.string.tipFriendCount) + this.activity.count + this.activity.getString(R.string.tipFriendCountInto));
            // curpage 0 with pagecount 3 enables pull-to-load; curpage 2 disables it.
            if (currentPage + 1 < pageTotal) {
                this.activity.listView.setPullLoadEnable(true);
            } else {
                this.activity.listView.setPullLoadEnable(false);
            }
            // Later pages go to adapter.a even when empty; only an empty first page hides the
            // list.
            if (this.activity.pageNum != 0) {
                this.activity.adapter.a(list);
            } else if (list == null || list.size() <= 0) {
                this.activity.listView.setVisibility(8);
            } else {
                this.activity.listView.setVisibility(0);
                this.activity.adapter.b(list);
            }
        } else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
