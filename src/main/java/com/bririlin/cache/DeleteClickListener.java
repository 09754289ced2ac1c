/*
 * Click handler for a delete button. It dismisses the dialog first and then calls delete, so the
 * Deletable runs with the dialog already closed.
 */
package com.bririlin.cache;

import android.app.Dialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener{
	private final Dialog dialog;
	private final Deletable listener;
	
	DeleteClickListener(Dialog dialog, Deletable listener){
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		listener.delete();
	}

}
