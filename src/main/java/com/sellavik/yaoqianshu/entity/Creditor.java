/*
 * Serializable profile of a user in a credit relationship: contact details, organization and post,
 * lending and mutual-trust counts, guarantee totals, and time since the last loan.
 */
package com.sellavik.yaoqianshu.entity;

import java.io.Serializable;

public class Creditor implements Serializable{

	public String reqid;
	public String userid;
	public String userrealname;
	public String nickname;
	public String phone;
    public String userphone;

    public String organization;//机构名称
    public String organizationname;
    public String organizationduty;//职位
    public String address;//地址

    public int creditcount;//借出笔数
    public int bicreditcount;//互信关系笔数
    public double becreditmeval ;//标准 借出总额
    public double creditotherval;//作为担保人担保总额
    public double loanwarrantyval;//作为借款人被担保总额
    /**
     * warrantyval sits beside the two guarantee totals with a stated direction but states none
     * itself.
     */
    public double warrantyval;
    public int acquirecreditinlastdays;//借出最后一次用时间
	public String headimg;
	public String time;
    public int isCommonFriend;
}
