package com.bririlin.ui.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * Forwards a click on the positive button to the builder's positive listener.
 */
class PositiveClickListener implements View.OnClickListener {

	final ConfirmDialogBuilder builder;
	private final StyledDialog dialog;

	PositiveClickListener(ConfirmDialogBuilder builder, StyledDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Nothing closes the dialog here; that is up to positiveListener, which must be set.
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
