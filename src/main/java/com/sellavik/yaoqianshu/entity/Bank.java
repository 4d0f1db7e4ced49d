/*
 * Serializable bank card record with a default flag, verification flags, card ids and status, and
 * two sets of daily and per-transaction limits, the second with their own comments.
 */
package com.sellavik.yaoqianshu.entity;

import java.io.Serializable;

public class Bank implements Serializable{
    public String bankcode;
    public String bankname;
    public String bankimg;
    public String bankid;
    public int isdefault;
    public String uservisaid;
    /**
     * Daily and per-trade upper limits, plus a lower bound for each trade.
     */
    public double limiteveryday;
    public double limiteverytrade;
    public double lowlimiteverytrade;
    public int isverifyed ;//是否验证（0：否，1：是）
    public int verifyalone ;//是否单独验证处理（0：否，1：是）
    public double qpaylimitvaleveryday ;//最大限额
    public double qpaylimitvaleverytrans ;//每笔最大限额
    public double qpaylowlimitvaleverytrans ;//每笔最小限额
    public String visaid;
    public String visacode;
    public int visastatus ;//已过期(0)
}
