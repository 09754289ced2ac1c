/*
 * Confirm handler for ConfirmDialogBuilder's dialog. It reads the builder's current inputField,
 * trims it and passes the text to onConfirm, leaving the dialog open for the callback.
 */
package com.bririlin.helper;

import android.view.View;

class ConfirmInputClickListener implements View.OnClickListener{
	final ConfirmDialogBuilder owner;
	private final BaseDialog dialog;
	private final DialogCallback callback;
	
	ConfirmInputClickListener(ConfirmDialogBuilder owner, DialogCallback callback, BaseDialog dialog){
		this.owner = owner;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String input = owner.inputField.getText().toString().trim();
		callback.onConfirm(input, dialog);
	}

}
