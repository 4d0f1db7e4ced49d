/*
 * Reply to one call: name, version, result code, message and the raw JSON payload in resp.
 */
package com.sellavik.yaoqianshu.entity;

import com.google.gson.JsonElement;

public class ApiResponse {

	public String name;
	public String version;
	public int result;
	public String msg;
	public JsonElement resp;

}
