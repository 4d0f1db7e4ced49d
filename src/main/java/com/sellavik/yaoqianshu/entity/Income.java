/*
 * Income amount paired with an integer ratio.
 */
package com.sellavik.yaoqianshu.entity;

public class Income {

    public double val;
    public int ratio;

}
