package com.sellavik.yaoqianshu.activity;

import android.app.Activity;

/**
 * 还款历史
 * 
 */
public class RepaymentHistoryActivity extends Activity {

}
