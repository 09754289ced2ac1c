/*
 * Dialog button listener that only dismisses the dialog it was clicked in, so the earnest-money
 * retrieval is not started.
 */
package com.bririlin.account;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
class FetchGoldAutherDismissListener implements DialogInterface.OnClickListener {

	final FetchGoldAutherActivity activity;

	FetchGoldAutherDismissListener(FetchGoldAutherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
