package com.rallano.model;

import java.io.Serializable;

/**
 * A tag the user can put on the resume; used 1 means chosen.
 */
public class TagModel implements Serializable {

	private static final long serialVersionUID = 897181368303279925L;
	private String name;
	/**
	 * An int, not a boolean; the class comment reads 1 as chosen.
	 */
	private int used;

	public String getName() {
		return name;
	}

	public int getUsed() {
		return used;
	}
}
