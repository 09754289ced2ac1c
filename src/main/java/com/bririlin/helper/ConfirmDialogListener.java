/*
 * Callbacks that take a ConfirmDialog. Both ConfirmActionListener and DetailActionListener call
 * only doConfirm.
 */
package com.bririlin.helper;

public interface ConfirmDialogListener {

	public void doConfirm(ConfirmDialog dialog);
	
	public void doCancel(ConfirmDialog dialog);
}
