package com.bririlin.model;

import java.io.Serializable;

/**
 * A bank card or payment account bound to the wallet.
 */
public class BankAccount implements Serializable {

	/**
	 * Serialized copies only load while this id matches.
	 */
	private static final long serialVersionUID = -3949694397914627044L;
	private int type;
	private String bank;
	/**
	 * The account number is a string, so leading zeros are kept.
	 */
	private String account_num;

	public int getType() {
		return type;
	}

	public String getBank() {
		return bank;
	}

	public String getAccount_num() {
		return account_num;
	}
}
