/*
 * App update info: version, message, update flag and type, and file size.
 */
package com.sellavik.yaoqianshu.entity;

public class Update {

	public String version;
	public String updatemessage;
	public int isupdate;

	public int updatetype;
	public String update_filesize;

}
