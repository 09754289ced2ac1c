/*
 * Serializable holder for one int surplus value with a plain getter and setter. It is 0 until set.
 */
package com.bririlin.model2;

import java.io.Serializable;

public class AccountBalance implements Serializable {

	private static final long serialVersionUID = -5253401845868704502L;
	private int surplus;

	public int getSurplus() {
		return surplus;
	}

	public void setSurplus(int surplus) {
		this.surplus = surplus;
	}
	
}
