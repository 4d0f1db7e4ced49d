/*
 * Applies one page of creditor results to FriendFragment. When the fragment is attached, the reply
 * first closes the loading dialog, and a top-level 1006 opens the agreement dialog instead. On an
 * inner 1000 it parses creditusers into Creditor objects, updates the total-count label, and turns
 * load-more on or off from the page numbers. fragment.pageIndex, set by PageRefreshListener before
 * the request, then decides whether the adapter's items are replaced or appended.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class CreditorListCallback implements Response.Listener<ApiResponses> {

    final FriendFragment fragment;

    CreditorListCallback(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        fragment.loadingDialog.dismiss();

        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(fragment.getActivity());
            return;
        }
        // Only the first inner response is read.
        ApiResponse apiResponse = response.resps.get(0);

        // Both list indicators stop on any inner result, so a failed page does not leave the
        // spinner running.
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();

        if (apiResponse.result == 1000) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            com.google.gson.JsonObject json = (com.google.gson.JsonObject) apiResponse.resp;
            List<Creditor> list;

            // When the isJsonNull() check on "creditusers" is true, an empty list stands in, so the page
            // still replaces or appends without parsing.
            if (!json.has("creditusers") || json.get("creditusers").isJsonNull()) {
                list = new ArrayList<>();
            } else {
                // A TypeToken subclass keeps the generic List<Creditor> type, so Gson builds
                // Creditor elements rather than plain maps.
                Type listType = new CreditorListTypeToken(this).getType();

                list = (List<Creditor>) gson.fromJson(json.getAsJsonArray("creditusers"), listType);
            }
            int totalPageCount = json.get("pagecount").getAsInt();
            int currentPageIndex = json.get("curpage").getAsInt();
            int totalCount = json.get("totalcount").getAsInt();

            if (fragment.getActivity() == null || !fragment.isAdded()) {
                return;
            }
            fragment.requestCountView.setText(fragment.getString(R.string.fri_request_count_prefix) + totalCount + fragment.getString(R.string.append_ge_format));
            // This test treats curpage as counting from zero. With pagecount 3, curpage 1 gives 2
            // < 3 and load-more stays on, while curpage 2 gives 3 and turns it off.
            if (currentPageIndex + 1 < totalPageCount) {
                fragment.listView.setPullLoadEnable(true);
            } else {
                fragment.listView.setPullLoadEnable(false);
            }
            // Page 0 replaces the rows, so a refresh drops the old ones; any later page is
            // appended after them.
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
