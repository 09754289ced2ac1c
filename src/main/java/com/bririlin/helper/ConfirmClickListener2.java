/*
 * Turns a DialogInterface button click into ConfirmCancelCallback.onConfirm with the dialog,
 * ignoring the button index.
 */
package com.bririlin.helper;

import android.content.DialogInterface;

class ConfirmClickListener2 implements DialogInterface.OnClickListener{
	private final ConfirmCancelCallback callback;

	ConfirmClickListener2(ConfirmCancelCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onConfirm(dialog);
	}
}
