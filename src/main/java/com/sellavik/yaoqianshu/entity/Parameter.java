/*
 * Catch-all bag of request parameters. Every field starts null, so a caller sets only the ones a
 * given call needs. Most values are strings even when they are numeric, such as pagesize, pagenum,
 * val and loanrate. Id lists and status filters are typed lists or raw Gson JsonArray values, and
 * nested objects carry WeChat, identity, phone, social and organization details.
 */
package com.sellavik.yaoqianshu.entity;

import com.google.gson.JsonArray;

import java.util.List;

public class Parameter {

	public String token;
	public String device;
	public String pagesize;
	public String pagenum;
	public String order;
	/**
	 * Ids travel as an Integer list, while the single ids below are strings.
	 */
	public List<Integer> ids;
	public String phone;
	public String querytype;
	public List<Integer> querytypearray;
	public String queryval;
	public String optionname;
	public String address;
	public String city;
	public String action;
	public String orderno;
	public String userid;
	public String targetuserid;
	public String loanid;
	public String betid;
	public String idnumber;
	public String identifytype;
	public String searchkey;
	public String realname;
	/**
	 * WeChat, identity, phone, social and organization details are each nested as an object
	 * instead of flat fields.
	 */
	public WeChat weixinaccountinfo;
	public Id indentifyinfo;
	public String stage;
	public String val;

	public String timestamp;
	public String debtid;
	public String account;
	public Phone phoneaccountinfo;
	public String creditval;
	public Social socialfuncinfo;
	public String socialaccountid;
	public String interestdaycount;
	public String loandaycount;
	public String loantype;
	public String begindate;
	public String enddate;
	public String mainval;
	public String repayval;
	public String province;
	public String nickname;
	public String headimg;
	public String email;
	public String cityname;
	public String validatecode;
	public String validatetype;
	public String validateuuid;
	public String useremail;
	public String userrealname;
	public String bankcode;
	public String visacode;
	public String visaid;
	public Organization organizationinfo;
	public String targetlevel;
	public String triggerid;
	public String actiontype;
	public String betval;
	public String loanrate;
	public String noticeid;
	/**
	 * loanstatus is a raw JsonArray, so the Java side does not check its element type.
	 */
	public JsonArray loanstatus;
	public String provincename;
	public String openid;
	public String title;
	public String shortdesc;

	public List<Attachment> attachments;
	public List<Detail> details;
	/**
	 * statusarray and querytypearray hold Integer lists, while querytypes and typearray are raw
	 * JsonArrays.
	 */
	public List<Integer> statusarray;
	public JsonArray querytypes;
	public JsonArray typearray;
	/**
	 * Repayment row ids are sent as a list of strings.
	 */
	public List<String> repaymentsids;
	public String sourcetype;
	public String fromtype;
	public String value;
	public String repaymentid;
	public String purpose;


}
