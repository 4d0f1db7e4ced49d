/*
 * Serializable loan record in which several notions appear under more than one field name, such as
 * repay end time, title, status, phone, rate and progress, with nothing here keeping them in sync.
 * It also holds totals for principal, fees and penalties, next-debt repayment details, overdue
 * flags, transfer progress, and repaid and still-repayable amounts.
 */
package com.sellavik.yaoqianshu.entity;

import java.io.Serializable;

public class Loan implements Serializable{

    public String loanid;
    public String orderno;
    public String loancreatetime;
    public String audit_time;
    public String loan_starttime;
    public String loan_status_label ;
    public String loan_title;

    public String repay_end_time;
    public String loanorderno;




    public String repayendtime;
    public String loanendtime;//loan 的 repayendtime

    public String userid;
    public String userrealname;
    public String userheadimg;
    public String phone;
    public String userphone;
    public String title;
    public String loantitle;
    public String purpuse;
    public int overduecount;
    public double rate;
    public double loanrate;

    public double loanedval;//已出借
    public double loanedmainval ;//已投标本金
    public double loanmainval;
    /**
     * loanprogress and progress are separate fields; ul_progress below is the transfer progress
     * between 0 and 1.
     */
    public double loanprogress;

    public double allowanceval;//管理费总额
    public double feeval;//服务费总额
    public int betcount;//投标数量
    public double forfeitval;//罚息总额
    public double progress;//进度
    public double main_vel;//本金
    public double warrantyval;//担保总金额
    /**
     * Three independent status ints share one declaration, and each defaults to 0 when unset.
     */
    public int loanstatus,loan_status,repaystatus;
    public String loanstatuslabel,loanstatuslabel_short,loanstatuslabel_warranty;
    public double repayedval;
    public int iscomplete;//是否完成借款动作
    public int isoverdue;//是否逾期
    public int loanisoverdue;//是否借款人逾期
    public int warrantycount;
    public int daycount;
    public String daysleft;
    public int loantype;
    public double nextdebtrepayval;
    public String nextdebtrepaystarttime;
    public String nextdebtrepayendtime;
    public String nextdebtid;
    public int debtstartrepay;
    public int loanuseriscredittome;
    public double planremindval;
    public double planmainval;
    public String failuredrepaymentid;
    public double repayoverdue;
    /**
     * loandaycount is an int while loanremaindaycount is a double.
     */
    public int loandaycount;
    public double loanremaindaycount;
    public double ul_progress;//转让进度（0~1）
    public String ur_time;
    public int interestdaycount;
    public int warranty_count;//已提供担保次数


    /**
     * Repaid and still-repayable amounts, split by principal, interest and penalty.
     */
    public double repayedmainval;
    public double repayedinterestval;
    public double repayableval;
    public double repayableinterestval;
    public double repayedforfeitval;
    
}
