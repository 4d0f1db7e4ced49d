/*
 * One option's id along with its item name and value.
 */
package com.sellavik.yaoqianshu.entity;

public class Option {
    public String optionsid;
    public String itemname;
    public String itemvalue;
}
