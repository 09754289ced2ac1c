/*
 * Button callbacks for ChatDialogBuilder's dialog; neither button dismisses the dialog itself.
 */
package com.bririlin.helper;

public interface MessageInputListener {

	public void onConfirm(String input, MessageInputDialog dialog);
	
	public void onCancel(MessageInputDialog dialog);
	
}
