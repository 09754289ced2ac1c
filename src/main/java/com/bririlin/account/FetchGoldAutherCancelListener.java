package com.bririlin.account;

import android.content.DialogInterface;

/**
 * Confirms taking the earnest money back: closes the dialog and starts the retrieval.
 */
class FetchGoldAutherCancelListener implements DialogInterface.OnClickListener {

	final FetchGoldAutherActivity activity;

	FetchGoldAutherCancelListener(FetchGoldAutherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Closed first, and the retrieval then starts with no dialog left open.
		dialog.dismiss();
		activity.fetchGold();
	}
}
