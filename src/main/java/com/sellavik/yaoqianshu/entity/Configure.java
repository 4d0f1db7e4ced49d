/*
 * Name and value pair holding one configuration setting.
 */
package com.sellavik.yaoqianshu.entity;

public class Configure {
    public String name;
    public String value;
}
