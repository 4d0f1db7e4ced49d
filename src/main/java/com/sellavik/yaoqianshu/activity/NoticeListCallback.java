/*
 * Merges one page of notices from the server into NoticeActivity's adapter. Page 0, from a
 * pull-to-refresh, replaces the whole list; later pages first remove the loading footer and then
 * append. A page of fewer than 25 notices clears hasMore, which stops further load-more requests.
 * finishLoadMore is called on both the code-1000 path and the error-message path.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Notice;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

class NoticeListCallback implements Response.Listener<ApiResponses> {
    final NoticeActivity activity;

    NoticeListCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.refreshLayout.setRefreshing(false);
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                com.google.gson.JsonObject resp = (com.google.gson.JsonObject) response.resp;
                // A missing or null notices field counts as an empty page, so it also clears
                // hasMore.
                List<Notice> notices = !resp.has("notices") || resp.get("notices").isJsonNull() ? new ArrayList<Notice>() : gson.fromJson(resp.getAsJsonArray("notices"), new NoticeListTypeToken(this).getType());
                // For example, 25 notices returned means another page may exist, while 24 or 0
                // means this was the last page.
                if (notices.size() < 25) {
                    activity.hasMore = false;
                } else {
                    activity.hasMore = true;
                }
                if (activity.pageNum == 0) {
                    activity.noticeAdapter.setNotices(notices);
                } else {
                    activity.noticeAdapter.removeLoadingFooter();
                    activity.noticeAdapter.addNotices(notices);
                }
                activity.noticeAdapter.finishLoadMore();
            } else {
                Application.showShortToast(response.msg);
                // Only a later page has a loading footer to remove, because the refresh path for
                // page 0 never adds one.
                if (activity.pageNum != 0) {
                    activity.noticeAdapter.removeLoadingFooter();
                }
                activity.noticeAdapter.finishLoadMore();
            }
        }
    }
}
