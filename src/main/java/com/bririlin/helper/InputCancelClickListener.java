/*
 * Passes a click on the input dialog's cancel button to InputDialogListener.onCancel with the
 * dialog; it neither reads the text nor dismisses anything.
 */
package com.bririlin.helper;

import android.view.View;

class InputCancelClickListener implements View.OnClickListener {

	private final InputDialogListener callback;
	private final ThemedDialog dialog;
    final InputDialogBuilder builder;

	InputCancelClickListener(InputDialogBuilder inputDialogBuilder, InputDialogListener callback, ThemedDialog dialog) {
        this.builder = inputDialogBuilder;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		callback.onCancel(dialog);
	}
}
