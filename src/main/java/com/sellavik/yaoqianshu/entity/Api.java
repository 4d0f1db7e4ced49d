/*
 * One API call to send: its name, its version (default "1.0") and a parameters object.
 */
package com.sellavik.yaoqianshu.entity;

public class Api {

	public String name;
	public String version = "1.0";
	public Object params;

}
