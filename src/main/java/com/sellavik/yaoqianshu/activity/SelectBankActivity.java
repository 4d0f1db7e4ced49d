/*
 * Lists the banks passed in the intent's "banks" extra through a SelectBankAdapter. Item clicks go
 * to SelectBankItemClickListener and the left button to SelectBankFinishListener.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.SelectBankAdapter;
import com.sellavik.yaoqianshu.entity.Bank;

import java.util.List;

/**
 * 选择银行卡
 * 
 */
public class SelectBankActivity extends Activity {

	private ListView bankList;
	private List<Bank> banks;
	SelectBankAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_select_bank);
		
		initViews();
		
		// The extra is cast unchecked to List<Bank> and handed to the adapter before the adapter
		// is attached to the list.
		banks = (List<Bank>) getIntent().getSerializableExtra("banks");
		adapter = new SelectBankAdapter(this);
		adapter.setItems(banks);
		bankList.setAdapter(adapter);
		bankList.setOnItemClickListener(new SelectBankItemClickListener(this));
	}

	private void initViews(){

		
		((TextView) findViewById(R.id.title)).setText(R.string.select_bank);
		findViewById(R.id.left).setOnClickListener(
				new SelectBankFinishListener(this));

		// The bank list reuses the attactment_list view id.
		bankList = (ListView) findViewById(R.id.attactment_list);

		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("selectBank");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("selectBank");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
