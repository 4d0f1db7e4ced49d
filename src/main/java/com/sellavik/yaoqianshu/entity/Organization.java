/*
 * Organization name, duty name and address, nested in Parameter as organizationinfo.
 */
package com.sellavik.yaoqianshu.entity;

public class Organization {

	public String organizationname;
	public String organizationdutyname;
	public String address;

}
