package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class CreditAskLoadCallback implements ResponseCallback<ApiResponses> {
    final CreditAskActivity activity;

    CreditAskLoadCallback(CreditAskActivity creditAskActivity) {
        this.activity = creditAskActivity;
    }

    /**
     * The dialog is dismissed before any check so it closes on every outcome, including the 1006
     * early return.
     */
    @Override
    public void onSuccess(ApiResponses apiResponses) {
        this.activity.loadingDialog.dismiss();
        if (apiResponses.result == 1006) {
            DialogUtil.showTokenExpired(this.activity);
            return;
        }
        // Only the first inner response is read.
        ApiResponse apiResponse = apiResponses.resps.get(0);
        if (apiResponse.result == 1000) {
            com.a.a.j parser = new com.a.a.j();
            com.a.a.y data = (com.a.a.y) apiResponse.resp;
            // When the check on incomingrequests is true, an empty list is used instead.
            List list = !data.a("incomingrequests").j() ? (List) parser.a(data.b("incomingrequests"), new CreditorListType2(this).b()) : new ArrayList();
            int pageTotal = data.a("pagecount").e();
            // Pull-to-load stays on while a later page exists: curpage 0 with pagecount 3 enables
            // it, curpage 2 disables it.
            if (data.a("curpage").e() + 1 < pageTotal) {
                this.activity.listView.setPullLoadEnable(true);
            } else {
                this.activity.listView.setPullLoadEnable(false);
            }
            // Later pages go to adapter.a even when empty; only a first page with nothing in it
            // hides the list.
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
