/*
 * Public-field page of ProtectItem rows with paging counters.
 */
package com.albefen.protect.model;

import java.util.List;

public class ProtectPage {	
	public List<ProtectItem> list;
	public int pageNumber;
	public int pageSize;
	public int totalPage;
	public int totalRow;
}
