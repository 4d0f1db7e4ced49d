package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the FriendFragment creditor list one page at a time. When pageIndex is 0 it replaces the
 * adapter contents; any other page is appended.
 */
class CreditorListCallback implements ResponseCallback<ApiResponses> {

    final FriendFragment fragment;

    CreditorListCallback(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (fragment.c() == null || !fragment.f()) {
            return;
        }
        fragment.loadingDialog.dismiss();

        if (response.result == 1006) {
            DialogUtil.showInvalidDialog(fragment.c());
            return;
        }
        ApiResponse apiResponse = response.resps.get(0);

        // Both list indicators stop on every reply other than 1006, including error results.
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();

        if (apiResponse.result == 1000) {
            com.a.a.j gson = new com.a.a.j();
            com.a.a.y json = (com.a.a.y) apiResponse.resp;
            List<Creditor> list;

            // When the j() check on "creditusers" is true, an empty list stands in, so the page
            // still replaces or appends without parsing.
            if (json.a("creditusers").j()) {
                list = new ArrayList<>();
            } else {
                Type listType = new CreditorListTypeToken(this).b();

                list = (List<Creditor>) gson.a(json.b("creditusers"), listType);
            }
            int totalPageCount = json.a("pagecount").e();
            int currentPageIndex = json.a("curpage").e();
            int totalCount = json.a("totalcount").e();

            if (fragment.c() == null || !fragment.f()) {
                return;
            }
            fragment.requestCountView.setText(fragment.a(R.string.fri_request_count_prefix) + totalCount + fragment.a(R.string.append_ge_format));
            // curpage counts from 0. With pagecount 3, curpage 0 and 1 keep load-more enabled and
            // curpage 2 turns it off.
            if (currentPageIndex + 1 < totalPageCount) {
                fragment.listView.setPullLoadEnable(true);
            } else {
                fragment.listView.setPullLoadEnable(false);
            }
            if (fragment.pageIndex == 0) {
                fragment.adapter.setItems(list);
            } else {
                fragment.adapter.addItems(list);
            }
        } else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
