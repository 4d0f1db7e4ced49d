/*
 * Implements a two-level area picker on top of per-province string-array resources. onCreate loads
 * the province list and one city list per province, then shows either the provinces or the cities
 * of province "index", depending on "level". Row clicks go to ModifyAreaItemClickListener.
 * submitArea posts the chosen province and city, and the submit and error callbacks receive the
 * reply. onActivityResult passes a level-1 success back through level 0.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.StringListAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.VolleyError;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A two-level area picker in which one activity serves both levels. Level 0 lists provinces;
 * picking one starts level 1 with its "index". Level 1 lists that province's cities
 * and submits the province and city. On success, RESULT_OK passes back up through level 0.
 */
public class ModifyAreaActivity extends Activity {
	/**
	 * level comes from the "level" extra (default 0). index is a province's position in
	 * R.array.provinces and selects its entry in areaGroups.
	 */
	int level, index;
	private ListView areaListView;
	/**
	 * Holds one city list per province. The order of the adds below must match R.array.provinces
	 * exactly: index 2 selects the third list, hebei, so reordering either side shows the wrong
	 * cities.
	 */
	private ArrayList<ArrayList<String>> areaGroups;
	StringListAdapter areaAdapter;
	/**
	 * submitArea reads these two fields, so they must be set before it is called.
	 */
	String province, city;
	Dialog loadingDialog;

	private Response.ErrorListener errorCallback = new ModifyAreaErrorCallback(this);
	private Response.Listener<ApiResponses> apiCallback = new ModifyAreaSubmitCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_area);
		loadingDialog = DialogUtil.createDefaultDialog(this);
		level = getIntent().getIntExtra("level", 0);
		index = getIntent().getIntExtra("index", 0);
		areaListView = (ListView) findViewById(R.id.area_list);
		((TextView) findViewById(R.id.title)).setText(R.string.title_modify_area);

		findViewById(R.id.back).setOnClickListener(new ModifyAreaCloseListener(this));

		// The provinces are copied into a modifiable list that feeds both the level-0 adapter and
		// the click listener.
		final ArrayList<String> provinces = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.provinces)));
		// All 34 city lists are loaded on both levels, even though level 0 displays only the
		// provinces.
		areaGroups = new ArrayList<ArrayList<String>>();
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.beijing))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.tianjin))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.hebei))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.shanxi))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.neimenggu))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.liaoning))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.jilin))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.heilongjiang))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.shanghai))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.jiangsu))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.zhejiang))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.anhui))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.fujian))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.jiangxi))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.shandong))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.henan))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.hubei))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.hunan))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.guangdong))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.guangxi))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.hainan))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.chongqing))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.sichuan))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.guizhou))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.yunnan))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.xizang))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.shanxi1))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.gansu))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.qinghai))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.ningxia))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.xinjiang))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.taiwan))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.hongkong))));
		areaGroups.add(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.aomen))));

		if (level == 0) {
			areaAdapter = new StringListAdapter(this, provinces);
		} else {
			// index must lie between 0 and 33, because any other value makes get throw. A missing
			// extra defaults to 0, which selects the first list.
			areaAdapter = new StringListAdapter(this, areaGroups.get(index));
		}

		// The adapter's mode follows the level, so the same adapter class serves both lists.
		areaAdapter.setMode(level);

		areaListView.setAdapter(areaAdapter);

		areaListView.setOnItemClickListener(new ModifyAreaItemClickListener(this, provinces));
	}

	/**
	 * Posts the chosen province and city together with the user id as a profile update. The reply
	 * goes to apiCallback and a failure goes to errorCallback.
	 */
	final void submitArea() {
		Api api = new Api();
		Parameter params = new Parameter();
		params.provincename = province;
		params.cityname = city;
		params.userid = Application.getUserId();
		api.name = "user.profile.detail.post";
		api.params = params;
		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), apiCallback, errorCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the result of a level-1 instance. On RESULT_OK the same data is
		// forwarded and this level finishes too, so both levels close together. A cancelled result
		// leaves the province list open for another choice.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK, data);
				finish();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The "area" page start here pairs with the page end in onPause.
		com.analytics.agent.AnalyticsAgent.onPageStart("area");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		com.analytics.agent.AnalyticsAgent.onPageEnd("area");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
