/*
 * Holds one selectable option: a name fixed at construction and a checked flag, which is the only
 * state setCheck can change afterwards.
 */
package com.rallano.model;

import java.io.Serializable;

/**
 * A filter option with its checked state.
 */
public class JobFilterItem implements Serializable {

	private static final long serialVersionUID = 2338147276640668593L;
	private String name;
	private boolean check;

	public JobFilterItem(boolean check, String name) {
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
