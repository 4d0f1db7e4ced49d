/*
 * One repayment row with its type, status, amount split into principal, interest and forfeit,
 * time, and source field.
 */
package com.sellavik.yaoqianshu.entity;

public class RepaymentDetail {
    public String repaymentsid;
    public String repaymentsorderno;
    public int type;
    public int status;
    public double repayval;
    public double mainval;
    public double interestval;
    public double forfeitval;
    public String repaytime;

    public int sourceype;
}
