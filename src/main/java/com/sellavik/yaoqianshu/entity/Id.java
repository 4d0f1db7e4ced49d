/*
 * Identity details: real name, ID number and attachment list.
 */
package com.sellavik.yaoqianshu.entity;

import java.util.List;

public class Id {

	public String realname;
	public String idnumber;

	public List<Attachment> attachments;

}
