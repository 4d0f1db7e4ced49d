/*
 * Social account details with attachments, nested in Parameter as socialfuncinfo.
 */
package com.sellavik.yaoqianshu.entity;

import java.util.List;

public class Social {

	public String owngroup;
	public String socialfunc;

	public List<Attachment> attachments;

}
