/*
 * Serializable verification item with its type, status, reason and attachment count.
 */
package com.sellavik.yaoqianshu.entity;

import java.io.Serializable;

public class Verify implements Serializable{

	public String itemid;
	public String itemtype;
	public int itemstatus;
	public String reason;

	public int attachmentcount;

}
