/*
 * The builder, prompt field and dialog are supplied at construction. On a tap it closes the
 * keyboard before the builder's handler runs, so the keyboard does not linger over whatever that
 * handler does.
 */
package com.bririlin.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the keyboard of the prompt field, then forwards the click to the builder's negative
 * listener.
 */
class NegativeClickListener implements View.OnClickListener {

	final ConfirmDialogBuilder builder;
	private final EditText inputView;
	private final StyledDialog dialog;

	NegativeClickListener(ConfirmDialogBuilder builder, EditText inputView, StyledDialog dialog) {
		this.builder = builder;
		this.inputView = inputView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// getSystemService may return null, and this guard skips hiding in that case.
		if (imm != null) {
			imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
		}
		// negativeListener has to be set on the builder before this click, because nothing here
		// checks it for null.
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
