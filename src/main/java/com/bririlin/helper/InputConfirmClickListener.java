/*
 * On confirm, reads the builder's current input field, trims surrounding whitespace, and passes
 * the text and the dialog to onConfirm. For example, "  abc " arrives as "abc", and blank input
 * arrives as an empty string.
 */
package com.bririlin.helper;

import android.view.View;

class InputConfirmClickListener implements View.OnClickListener {
	private final InputDialogListener callback;
	private final ThemedDialog dialog;
    final InputDialogBuilder builder;

	InputConfirmClickListener(InputDialogBuilder inputDialogBuilder, InputDialogListener callback, ThemedDialog dialog) {
        this.builder = inputDialogBuilder;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String msg = builder.inputField.getText().toString().trim();
		callback.onConfirm(msg, dialog);
	}
}
