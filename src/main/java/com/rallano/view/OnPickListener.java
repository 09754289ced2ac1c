package com.rallano.view;

/**
 * Told the picked index (or value) of each wheel when a pick dialog is confirmed.
 */
public interface OnPickListener {
	/**
	 * One value per wheel, in the order the dialog built them.
	 */
	public void onPick(int... v);
}
