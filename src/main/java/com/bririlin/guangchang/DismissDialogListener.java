/*
 * Click handler that dismisses the dialog passed to its constructor rather than one looked up on
 * the activity.
 */
package com.bririlin.guangchang;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final ActivityDetailActivity activity;
	private final Dialog dialog;
	
	DismissDialogListener(ActivityDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
