/*
 * Cancel handler for ChatDialogBuilder's dialog. It passes the dialog to the listener's onCancel
 * and does not dismiss it, so closing the dialog is up to the listener.
 */
package com.bririlin.helper;

import android.view.View;

class CancelButtonListener implements View.OnClickListener{
	final ChatDialogBuilder builder;
	private final MessageInputDialog dialog;
	private final MessageInputListener listener;
	
	CancelButtonListener(ChatDialogBuilder builder, MessageInputListener listener, MessageInputDialog dialog){
		this.builder = builder;
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		listener.onCancel(dialog);
	}

}
