/*
 * Confirm handler for ChatDialogBuilder's dialog. It reads the builder's inputField at click time,
 * trims it and passes the text with the dialog to onConfirm, so input of only spaces arrives as an
 * empty string. The dialog is not dismissed here.
 */
package com.bririlin.helper;

import android.text.Editable;
import android.view.View;

class ConfirmButtonListener implements View.OnClickListener{
	final ChatDialogBuilder builder;
	private final MessageInputDialog dialog;
	private final MessageInputListener listener;
	
	ConfirmButtonListener(ChatDialogBuilder builder, MessageInputListener listener, MessageInputDialog dialog){
		this.builder = builder;
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Editable editable = builder.inputField.getText();
		String inputStr = editable.toString().trim();
		listener.onConfirm(inputStr, dialog);
	}

}
