/*
 * Holds one selectable option: a name set only by the constructor and a checked flag that setCheck
 * may flip afterwards.
 */
package com.rallano.model;

import java.io.Serializable;

/**
 * A filter option with its checked state.
 */
public class SexItem implements Serializable {

	private static final long serialVersionUID = -2719551406566818909L;
	private String name;
	private boolean check;

	public SexItem(boolean check, String name) {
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
