/*
 * Public-field row data: ActivityProtectAdapter uses id as the item id.
 */
package com.albefen.protect.model;

public class ProtectItem {
	public int id;
	public String title;
	public int count;
}
