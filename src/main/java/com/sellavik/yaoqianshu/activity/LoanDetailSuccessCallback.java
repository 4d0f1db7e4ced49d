/*
 * Fills the loan detail screen from a batched response with three parts read in order: the loan
 * itself, its attachments, and a bank list under the visas key. Each part is handled only when the
 * part before it has result 1000, so a failing part shows its message and skips every part after
 * it. The loan is bound to the screen before the attachments are handled, and the attachments
 * decide whether the ratio and detail rows are shown.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Attachment;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.Loan;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class LoanDetailSuccessCallback implements Response.Listener<ApiResponses> {
	
	final MyLoanDetailActivity activity;

	LoanDetailSuccessCallback(MyLoanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		activity.loadingDialog.dismiss();
		if (responses.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
			return;
		}
		ApiResponse response = responses.resps.get(0);
		if (response.result == 1000) {
			Gson gson = new Gson();
			// Gson maps the raw response element straight onto Loan and replaces the loan the
			// activity held.
			activity.loan = gson.fromJson(response.resp, Loan.class);
			activity.bindLoan();
			// The same local now refers to the second part, so the matching else branch below
			// shows the attachments message. When both earlier parts have result 1000, the batch
			// must hold at least three entries, because get(2) is called without a size check.
			response = responses.resps.get(1);
			if (response.result == 1000) {
				JsonObject obj = (JsonObject) response.resp;
				List<Attachment> attachments;
				if (!obj.has("attachments") || obj.get("attachments").isJsonNull()) {
					attachments = new ArrayList<Attachment>();
				} else {
					attachments = gson.fromJson(obj.getAsJsonArray("attachments"), new AttachmentListType(this).getType());
				}
				// If there are attachments, they and both rows are shown; if there are none or the
				// field is missing, both rows are hidden.
				if (attachments != null && attachments.size() > 0) {
					activity.showAttachments(attachments);
					activity.ratioRow.setVisibility(View.VISIBLE);
					activity.detailRow.setVisibility(View.VISIBLE);
				} else {
					activity.ratioRow.setVisibility(View.GONE);
					activity.detailRow.setVisibility(View.GONE);
				}
				response = responses.resps.get(2);
				if (response.result == 1000) {
					obj = (JsonObject) response.resp;
					if (!obj.has("visas") || obj.get("visas").isJsonNull()) {
						// Missing or null visas gives the activity an empty bank list rather than
						// null.
						activity.banks = new ArrayList<Bank>();
					} else {
						activity.banks = gson.fromJson(obj.getAsJsonArray("visas"), new LoanDetailBankListType(this).getType());
					}
				} else {
					Application.showShortToast(response.msg);
				}
			} else {
				Application.showShortToast(response.msg);
			}
		} else {
			Application.showShortToast(response.msg);
		}
	}
}
