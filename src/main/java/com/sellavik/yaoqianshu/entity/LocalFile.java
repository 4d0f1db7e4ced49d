/*
 * Serializable local file entry with a selection flag that starts false, its storage path and its
 * size.
 */
package com.sellavik.yaoqianshu.entity;

import java.io.Serializable;

public class LocalFile implements Serializable{

	public boolean isSeleted = false;

	public String name;
	public String sdcardPath;
	public int size;

}
