/*
 * Button callbacks for ConfirmDialogBuilder's dialog; onConfirm receives the trimmed input.
 */
package com.bririlin.helper;

public interface DialogCallback {

	public void onCancel(BaseDialog dialog);
	
	public void onConfirm(String input, BaseDialog dialog);
	
}
