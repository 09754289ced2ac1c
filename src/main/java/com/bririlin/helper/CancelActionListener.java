/*
 * Forwards a click on the dialog's cancel view to ConfirmDialogListener.doCancel with the
 * ConfirmDialog it was built for; nothing here dismisses it, so that is left to the callback.
 */
package com.bririlin.helper;

import android.view.View;

class CancelActionListener implements View.OnClickListener {
	final DialogBuilder2 dialogBuilder;
	private final ConfirmDialogListener callback;
	private final ConfirmDialog dialog;

	CancelActionListener(DialogBuilder2 Builder, ConfirmDialogListener callback, ConfirmDialog dialog) {
		this.dialogBuilder = Builder;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.callback.doCancel(this.dialog);
	}
}
