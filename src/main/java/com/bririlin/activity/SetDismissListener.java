/*
 * Button listener for Set's single-button message dialog; it only dismisses the dialog and changes
 * no activity state.
 */
package com.bririlin.activity;

import android.content.DialogInterface;

class SetDismissListener implements DialogInterface.OnClickListener {
	final Set settings;

	SetDismissListener(Set settings) {
		this.settings = settings;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
