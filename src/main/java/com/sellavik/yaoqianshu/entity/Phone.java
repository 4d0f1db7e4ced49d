/*
 * Single phone number, nested in Parameter as phoneaccountinfo.
 */
package com.sellavik.yaoqianshu.entity;

public class Phone {

	public String phone;

}
