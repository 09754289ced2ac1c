/*
 * Dismisses the ConfirmDialog it was built with when the close image is tapped; no callback hears
 * of this dismissal.
 */
package com.bririlin.helper;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final DialogBuilder2 dialogBuilder;
	private final ConfirmDialog dialog;

	CloseClickListener(DialogBuilder2 Builder,ConfirmDialog dialog) {
		this.dialogBuilder = Builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
