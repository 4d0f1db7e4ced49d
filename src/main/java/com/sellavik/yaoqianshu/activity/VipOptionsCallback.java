/*
 * Builds the VIP social function picker from the server's option list. On code 1000 it parses the
 * "items" array, keeps each option's itemvalue as a display string, and creates pickerDialog.
 * ShowOptionsListener later shows that dialog, and OptionSelectListener handles a choice.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Option;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取VIP认证选项列表的响应回调
 */
class VipOptionsCallback implements Response.Listener<ApiResponses> {
	final VerifyVipActivity activity;

	VipOptionsCallback(VerifyVipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses ret) {
		activity.loadingDialog.dismiss();
		activity.submitButton.setEnabled(true);

		if(ret.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = ret.resps.get(0);
			if (resp.result == 1000) {
				// The payload is cast to a JsonObject, and its "items" array is parsed through
				// OptionListType to get List<Option>.
				JsonObject obj = (JsonObject) resp.resp;
				Gson gson = new Gson();
				List<Option> list = gson.fromJson(obj.getAsJsonArray("items"), new OptionListType(this).getType());
				// A fresh list replaces any earlier one; its order matches the dialog indexes that
				// OptionSelectListener reads.
				activity.options = new ArrayList<>();
				for (Option option : list) {
					activity.options.add(option.itemvalue);
				}
				activity.optionAdapter = new ArrayAdapter<>(activity, R.layout.list_item_option, activity.options);
				activity.pickerDialog = new AlertDialog.Builder(activity)
						.setTitle(R.string.hint_social_func)
						.setAdapter(activity.optionAdapter, new OptionSelectListener(this))
						.create();
				// Tapping outside the dialog closes it without making a choice.
				activity.pickerDialog.setCanceledOnTouchOutside(true);
			} else {
				Application.showShortToast(resp.msg);
			}
		}
	}
}
