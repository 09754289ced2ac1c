/*
 * Cancel handler for ConfirmDialogBuilder's dialog. It hands the BaseDialog to the callback's
 * onCancel and leaves any dismissing to the callback.
 */
package com.bririlin.helper;

import android.view.View;

class CancelClickListener3 implements View.OnClickListener{
	final ConfirmDialogBuilder owner;
	private final BaseDialog dialog;
	private final DialogCallback callback;
	
	CancelClickListener3(ConfirmDialogBuilder owner, DialogCallback callback, BaseDialog dialog){
		this.owner = owner;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		callback.onCancel(dialog);
	}

}
