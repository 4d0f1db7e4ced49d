/*
 * Withdrawal entry that holds only a title and a time string.
 */
package com.sellavik.yaoqianshu.entity;

public class WithdrawCash {

	public String title;
	public String time;

}
