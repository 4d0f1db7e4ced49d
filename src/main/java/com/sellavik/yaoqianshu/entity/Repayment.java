/*
 * One repayment with its total split into principal, interest, fee, forfeit and allowance parts,
 * plus a rate and a list of detail rows.
 */
package com.sellavik.yaoqianshu.entity;

import java.util.List;

public class Repayment {
    public String repaymentid;
    public String orderno;
    public double totalval;
    public double mainval;
    public double interestval;
    public double feeval;
    public double forfeitval;
    public double allowanceval;
    public String rate;
    public String transtime;
    public int repaymentstatus;
    /**
     * The detail count is a string, while the details themselves arrive as a list.
     */
    public String repaymentdetailcount;
    public List<RepaymentDetail> repaymentdetails;
}
