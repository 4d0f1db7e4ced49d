/*
 * Push message with its id, title, notice type, behaviour code and contents.
 */
package com.sellavik.yaoqianshu.entity;

public class Push {

	public String id;
	public String title;
	public String notice_type;
	public String behavior;//1.生成还款订单
	public String contents;

}
