/*
 * Click handler that calls doConfirm with the stored ConfirmDialog, exactly as
 * ConfirmActionListener does. It does not dismiss the dialog.
 */
package com.bririlin.helper;

import android.view.View;

class DetailActionListener implements View.OnClickListener{
	final DialogBuilder2 owner;
	private final ConfirmDialogListener callback;
	private final ConfirmDialog item;
	
	DetailActionListener(DialogBuilder2 owner, ConfirmDialogListener callback, ConfirmDialog item){
		this.owner = owner;
		this.callback = callback;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		callback.doConfirm(item);
	}

}
