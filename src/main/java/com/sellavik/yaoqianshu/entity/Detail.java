/*
 * One typed item value with the attachments that support it.
 */
package com.sellavik.yaoqianshu.entity;

import java.util.List;

public class Detail {

	public String itemtype;
	public String itemvalue;
	public List<Attachment> attachments;

}
