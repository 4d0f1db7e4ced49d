/*
 * Shows the user's membership details: three InfoFragment pages in a ViewPager with a matching row
 * of tab views, a level badge and a spending amount. onCreate gives the fragments "type" arguments
 * 0, 1 and 2 and passes them to a FragmentListPagerAdapter. selectTab, a page-change listener and
 * three tab click listeners that hold this activity keep the tab highlight in step with the pager
 * position. The level from Application.getUserLevel decides the badge, which bonus rows are
 * visible, and which configured consume amount is shown.
 */
package com.sellavik.yaoqianshu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.FragmentListPagerAdapter;
import com.sellavik.yaoqianshu.fragment.InfoFragment;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends FragmentActivity {

	ViewPager viewPager;

	/**
	 * selectTab relies on these three views matching pager positions 0, 1 and 2 in that order.
	 */
	private View firstTab, secondTab, thirdTab;

	private View bonusLayer;

	private View bonusExtraLayer;

	private ImageView levelIcon;

	private TextView amountText;

	private List<Fragment> fragments;

	private FragmentListPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.page_mineinfo);

		initViews();

		// The order of this list is the page order, so the fragment with type 0 sits at position
		// 0, and so on.
		fragments = new ArrayList<Fragment>();

		InfoFragment fragment1 = new InfoFragment();
		Bundle b1 = new Bundle();
		b1.putInt("type", 0);
		fragment1.setArguments(b1);

		InfoFragment fragment2 = new InfoFragment();
		Bundle b2 = new Bundle();
		b2.putInt("type", 1);
		fragment2.setArguments(b2);

		InfoFragment fragment3 = new InfoFragment();
		Bundle b3 = new Bundle();
		b3.putInt("type", 2);
		fragment3.setArguments(b3);

		fragments.add(fragment1);
		fragments.add(fragment2);
		fragments.add(fragment3);

		pagerAdapter = new FragmentListPagerAdapter(super.getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MyInfoPageChangeListener(this));

		// The pager opens on page 0, so the first tab is marked selected to match it.
		selectTab(0);

		firstTab.setOnClickListener(new MyInfoFirstTabClickListener(this));
		secondTab.setOnClickListener(new MyInfoSecondTabClickListener(this));
		thirdTab.setOnClickListener(new MyInfoThirdTabClickListener(this));

		// With only three pages, a limit of 3 keeps every fragment alive while the user swipes
		// between them.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setPageMargin(getResources().getDimensionPixelSize(
				R.dimen.margin_xsmall));

		// A level other than 0, 1 or 2 leaves the icon as the layout defines it.
		if (Application.getUserLevel() == 0) {
			levelIcon.setImageResource(R.drawable.userlevel_none);
		} else if (Application.getUserLevel() == 1) {
			levelIcon.setImageResource(R.drawable.userlevel_silver);
		} else if (Application.getUserLevel() == 2) {
			levelIcon.setImageResource(R.drawable.userlevel_gold);
		}

		// the amount is shown in units of ten thousand
		if (Application.getUserLevel() == 2) {
			bonusLayer.setVisibility(View.VISIBLE);
			bonusExtraLayer.setVisibility(View.VISIBLE);
			// Gold shows both bonus rows. The configured string must parse as an integer or
			// parseInt throws, and integer division truncates, so "50000" displays 5 and "15000"
			// displays 1.
			int consumeMoney = Integer.parseInt(MoneyFormatter.getConfigValue(this,
					R.string.userlevel_gold_consume)) / 10000;
			String formatString = this.getString(R.string.info_amount);
			String display = formatString
					+ DialogUtil.redFontText(consumeMoney
							+ this.getString(R.string.common_wangyuan));

			amountText.setText(Html.fromHtml(display));
		} else if (Application.getUserLevel() == 1) {
			// Silver shows only the first bonus row and reads the silver consume amount.
			bonusLayer.setVisibility(View.VISIBLE);
			bonusExtraLayer.setVisibility(View.GONE);
			int consumeMoney = Integer.parseInt(MoneyFormatter.getConfigValue(this,
					R.string.userlevel_silver_consume)) / 10000;
			String formatString = this.getString(R.string.info_amount);
			String display = formatString
					+ DialogUtil.redFontText(consumeMoney
							+ this.getString(R.string.common_wangyuan));

			amountText.setText(Html.fromHtml(display));
		} else {
			// Any other level hides both rows and shows a fixed 0.
			bonusLayer.setVisibility(View.GONE);
			bonusExtraLayer.setVisibility(View.GONE);
			String formatString = this.getString(R.string.info_amount);
			String display = formatString
					+ DialogUtil.redFontText("0"
							+ this.getString(R.string.common_wangyuan));
			amountText.setText(Html.fromHtml(display));
		}
	}

	private void initViews() {
		TextView headTitle = (TextView) findViewById(R.id.tv_toolbar_title);
		headTitle.setText(R.string.mineinfo_title);

		findViewById(R.id.ivbtn_toolbar_left).setOnClickListener(
				new MyInfoCloseClickListener(this));

		viewPager = (ViewPager) findViewById(R.id.vp_common_list_root);

		thirdTab = findViewById(R.id.rl_mineinfo_third);
		secondTab = findViewById(R.id.rl_mineinfo_second);
		firstTab = findViewById(R.id.rl_mineinfo_first);

		// The layout's tv_myloan_noresult view holds the amount line on this screen.
		amountText = (TextView) findViewById(R.id.tv_myloan_noresult);

		bonusLayer = findViewById(R.id.rl_mineinfo_bonus_root);

		bonusExtraLayer = findViewById(R.id.rl_mineinfo_extra_root);

		levelIcon = (ImageView) findViewById(R.id.iv_mineinfo_level_icon);
	}

	/**
	 * Marks exactly one tab as selected for positions 0 to 2; any other position matches no case
	 * and leaves the selection as it was. It is package-private so the page-change and tab
	 * listeners can call it.
	 */
	void selectTab(int position) {
		switch (position) {
		case 0:
			firstTab.setSelected(true);
			secondTab.setSelected(false);
			thirdTab.setSelected(false);
			break;

		case 1:
			firstTab.setSelected(false);
			secondTab.setSelected(true);
			thirdTab.setSelected(false);
			break;

		case 2:
			firstTab.setSelected(false);
			secondTab.setSelected(false);
			thirdTab.setSelected(true);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}
}
