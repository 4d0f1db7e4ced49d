package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Notice;
import com.sellavik.yaoqianshu.network.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class NoticeListCallback implements ResponseCallback<ApiResponses> {
    final NoticeActivity activity;

    NoticeListCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponses responses) {
        activity.refreshLayout.setRefreshing(false);
        if (responses.result == 1006) {
            DialogUtil.showSessionExpired(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                com.a.a.j gson = new com.a.a.j();
                com.a.a.y resp = (com.a.a.y) response.resp;
                // When the check on the notices field holds, an empty list is used instead of
                // parsing it.
                List<Notice> notices = resp.a("notices").j() ? new ArrayList<Notice>() : gson.a(resp.b("notices"), new NoticeListTypeToken(this).b());
                // Page size is 25. A shorter page is taken as the last one and stops load-more; a
                // full page allows one more request, even if that request comes back empty.
                if (notices.size() < 25) {
                    activity.loading = false;
                } else {
                    activity.loading = true;
                }
                // Page 0 replaces the list. Later pages drop the loading footer and append.
                if (activity.pageNum == 0) {
                    activity.noticeAdapter.setItems(notices);
                } else {
                    activity.noticeAdapter.hideLoadingFooter();
                    activity.noticeAdapter.addItems(notices);
                }
                activity.noticeAdapter.finishLoading();
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
