package com.sellavik.yaoqianshu.entity;

import java.io.Serializable;

public class Invest implements Serializable{

    public String betid;
    public String userid;
    public String userrealname;
    public String userphone;

    public String orderno;//订单id
    public String ub_orderno;//转让订单id
    public String ub_time;//转让时间
    public double ub_val;//原始投资总额等于实际出资金额，该总额可在债权转让过程中分次退回
    public double betval;//剩余投资总额
    public String urs_time;//已接受债权转让
    /**
     * A String, so compare it with "0" and not with the int 0.
     */
    public String rollbackstatus ;//撤回状态(0是,1否)
    public String rollbacktime ;//撤回时间
    public String rollbackval ;//撤回资金
    public int repaydaycount;//保留天数|总的借款天数(repaymentdraycount) - 已还款天数(repaycount) = 保留天数
    public int betstatus;//投标状态 2:投标成功  3:放款成功  4:投标失败  5:债权转让关闭  6:债权转让完成
    //放款成功单独的状态，包括日期,(定义为计算的日期)
    public String daysleft;

    //待还状态
    public String repay_end_time;
    //已还总本金 数 
    public int repaymainvalcomplete  ;
    //已还总利息数
    public int repayinterestvalcomplete  ;
    //应收利息
    public double receivable_interest_val;
    //待收.
    public double receivablemainval;
    /**
     * Kept alongside receivable_interest_val; the two fields are not linked here.
     */
    public double receivableinterestval;
    //已收
    public double receivedinterestval;
    public double receivedmainval;


    /**
     * Loan must stay Serializable, or serializing an Invest throws NotSerializableException.
     */
    public Loan loan;
    public String headimg;
    public String bettime;
    public String betstarttime;
    public String betpaytime;
    public double betrate;
}
