/*
 * Public-field row. ProtectRecordAdapter maps status values 1 to 4 to dot colours.
 */
package com.albefen.protect.model;

public class ProtectRecord {
	public String recordId;
	public String title;
	public String time;
	public int status;
}
