/*
 * Server answer for the wallet balance: status and msg plus an AccountBalance data object.
 */
package com.bririlin.model2;

/**
 * Wallet balance answer.
 */
public class SurplusResponse extends BaseResponse {

	private static final long serialVersionUID = -1814746945394689409L;
	private AccountBalance data;

	public AccountBalance getData() {
		return data;
	}
}
