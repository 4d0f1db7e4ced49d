/*
 * Batch reply with the overall result, success and failure counts, message, timestamp and per-call
 * responses.
 */
package com.sellavik.yaoqianshu.entity;

import java.util.List;

public class ApiResponses {

	public int result;
	public int successcount;
	public int failecount;
	public String msg;
	public String timestamp;

	public List<ApiResponse> resps;

}
