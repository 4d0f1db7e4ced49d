/*
 * Plain data holder; both fields are public and set directly.
 */
package com.sellavik.yaoqianshu.entity;

/**
 * One card found in a photo: the card or ID number, and the bank name or the holder's real name.
 */
public class OCR {

	public String number;
	public String name;

}
