/*
 * Serializable ledger or notice entry that combines an amount split into principal, interest, fee,
 * allowance and forfeit parts with the sending user's details, notice text and related loan, bet
 * and repayment ids.
 */
package com.sellavik.yaoqianshu.entity;

import java.io.Serializable;

public class Bill implements Serializable{

	public String orderno;
	public String loanid;
	public String betid;
	public String repaymentid;
	public String repaymentsid;
	public String accounttime;
	public String type;
	public double val;
	public double mainval;
	public double interestval;
	public double feeval;
	public double allowanceval;
	public double forfeitval;
	public String fromuserid;
	public String fromusernickname;
	public String fromuserrealname;
	public String fromuserheadimg;
	/**
	 * balance and accrual are strings, unlike the double amount fields above.
	 */
	public String balance;
	public String accrual;
	public String behavior;
	public String noticeid;
	public String noticetime;
	public String title;
	public String text;
	public String link_type;
	public String time;
    public String srcuserid;
    public String destuserid;
	/**
	 * nextaction, status and actionstatus together describe what can still be done with the entry.
	 */
	public String nextaction;
	public int status;
    public int actionstatus;//0 或无 代表不可编辑  1 由 loanid 代表可编辑
}
