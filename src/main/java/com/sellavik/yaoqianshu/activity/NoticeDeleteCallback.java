/*
 * Applies the server's reply to a delete of the selected notices in NoticeActivity. On code 1000
 * it clears the selection state, drops the cached response of the last list request, resets the
 * count text to 0 and removes each selected notice from the adapter. Any other code only shows the
 * server message, and batch result 1006 shows the agreement dialog.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.Html;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Notice;
import com.android.volley.Response;

class NoticeDeleteCallback implements Response.Listener<ApiResponses> {
    final NoticeActivity activity;

    NoticeDeleteCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.loadingDialog.dismiss();
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                activity.selectedIds.clear();
                activity.noticeAdapter.setSelectedCount(0);
                // lastRequest serves as the key into Volley's cache. Removing its entry keeps a
                // later load from serving the cached list that still holds the deleted notices.
                ApiClient.getQueue().getCache().remove(activity.lastRequest);
                activity.countText.setText(Html.fromHtml(activity.getString(R.string.notice_count, 0)));
                // The loop walks backwards so that removing index i does not shift the indexes
                // still to be checked. Each removal is reported on its own so the list updates row
                // by row.
                for (int i = activity.noticeAdapter.getNotices().size() - 1; i >= 0; i--) {
                    if (((Notice) activity.noticeAdapter.getNotices().get(i)).isSelected) {
                        activity.noticeAdapter.getNotices().remove(i);
                        activity.noticeAdapter.notifyItemRemoved(i);
                    }
                }
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
