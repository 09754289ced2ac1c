/*
 * Holds one selectable option: a name set once by the constructor and a checked flag that setCheck
 * may change at any later time.
 */
package com.rallano.model;

import java.io.Serializable;

/**
 * A filter option with its checked state.
 */
public class JobTypeItem implements Serializable {

	private static final long serialVersionUID = 2512316383017271492L;
	private String name;
	private boolean check;

	public JobTypeItem(boolean check, String name) {
		this.check = check;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
