/*
 * One debt entry with its fee, allowance, interest and principal, rate, breach flag, penalty,
 * status, source, timestamps and review note.
 */
package com.sellavik.yaoqianshu.entity;

public class Debt {
    public String debtid;
    public String orderno;
    public String userid;
    public double fee;
    public double allowance;
    public double interest;//利息
    public double mainval ;//本金
    /**
     * val is stored separately, and nothing here derives it from interest and mainval.
     */
    public double val;
    public double rate;//利率
    public int breach;//是否违约
    public double forfeitval;//罚息
    public int status;
    public String time;
    public String remarks;
    public int sourcetype;
    public String completetime;//完成时间
    public String opinion ; //审核意见
    public String repayendtime;//最后还款时间
}
