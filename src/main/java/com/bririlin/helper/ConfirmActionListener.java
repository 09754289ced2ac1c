/*
 * Click handler that forwards to doConfirm with the stored ConfirmDialog. It does not dismiss the
 * dialog; that is left to the listener.
 */
package com.bririlin.helper;

import android.view.View;

class ConfirmActionListener implements View.OnClickListener{
	final DialogBuilder2 owner;
	private final ConfirmDialogListener callback;
	private final ConfirmDialog item;
	
	ConfirmActionListener(DialogBuilder2 owner, ConfirmDialogListener callback, ConfirmDialog item){
		this.owner = owner;
		this.callback = callback;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		callback.doConfirm(item);
	}

}
