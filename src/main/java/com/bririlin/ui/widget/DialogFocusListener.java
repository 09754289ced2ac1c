package com.bririlin.ui.widget;

import android.view.View;
import android.view.WindowManager;

/**
 * Opens the soft keyboard while the prompt field of the dialog has focus.
 */
class DialogFocusListener implements View.OnFocusChangeListener {

	final ConfirmDialogBuilder builder;
	private final StyledDialog dialog;

	DialogFocusListener(ConfirmDialogBuilder builder, StyledDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus is handled. Losing it leaves the keyboard mode as set.
		if (hasFocus) {
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}
}
