/*
 * Serializable description of an uploaded file: its type, URL, display, stored and original names,
 * and size.
 */
package com.sellavik.yaoqianshu.entity;

import java.io.Serializable;

public class Attachment implements Serializable {

	public String type;
	public String url;
	public String name;
	public String filename;
	public String orgfilename;
	public long size;

}
