/*
 * Notice entry with sender details, text, type and behaviour codes, related loan, bet and
 * repayment ids, an optional jump URL and a local selection flag.
 */
package com.sellavik.yaoqianshu.entity;

public class Notice {
    public String noticeid;
    public String noticedate;
    public String title;
    public String desc;
    public String text;
    public int noticetype;
    public int noticebehavior;
    public String fromuserid;
    public String fromusernickname;
    public String fromuserheadimg;

    public String repaymentid;
    public String repaymentsid;
    public String betid;
    public String loanid;
    public String loantitle;
    public String sys_jump_url;

    /**
     * creditrelted is an int flag, kept spelled as it stands.
     */
    public int creditrelted;

    public boolean isSelected;
}
