/*
 * User profile and account summary: identity and contact details, social and platform accounts,
 * organization, and credit counts and limits. It also holds loan and bet counts and limits, the
 * latest repayment and receivable times and amounts, bank card ids, and freeze status.
 */
package com.sellavik.yaoqianshu.entity;

public class User {

	public String userid;
	public String sessionkey;
	public String phone;
	public String imei;
	public String headimg;
	public String nickname;
	public int sex;
	public String idtype;
	public String idnumber;
	public String regtime;
	public String shortdesc;
	/**
	 * guaranteeval and creditlimit are ints, while the remaining limits and balances are doubles.
	 */
	public int guaranteeval;
	public String address;
	public int creditstatus;

	public int userlevel;

    public String owngroup;//自有平台
    public String socialfunc;//智能算法
    public String qq;
    public String yy;
    public int p2ptype;//互联网金融平台(0；已投资，1：未投资)
    public String p2paccount;
    public String sinaweibo;
    public String createtime;

	public double accountval;
	public int creditmecount;
	public int crediteachothercount;
	public int creditothercount;
	public double remaincreditlimit;
	public int creditlimit;

	public int loancount;
	public double loanlimit;
	public int betcount;
	public double remainloanlimit;
	public String lastestrepaymenttime;
	/**
	 * lastestreplymentval is spelled as it stands and pairs with lastestrepaymenttime.
	 */
	public double lastestreplymentval;
	public String lastestreceivabletime;
	/**
	 * The latest receivable time and amount, mirroring the repayment pair above.
	 */
	public double lastestreceivableval;
	public String bankcode;
	public String cityname;
	public String useremail;
	public String visacode;
	public String visaid;
	public String userrealname;
	public String organizationname;
	public String organizationduty;
	public int invitestatus;
	public String job;
    public int acquirecreditinlastdays;//借出最后一次用时间
    public String provincename;
    public int blocktype;//被冻结（0|否，1|是）
    public String blocktime;//冻结时解封时间
}
