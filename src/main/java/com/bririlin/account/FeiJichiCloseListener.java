package com.bririlin.account;

import android.view.View;

/**
 * Back and close both leave the screen.
 */
class FeiJichiCloseListener implements View.OnClickListener {

	final FeiJichiActivity activity;

	FeiJichiCloseListener(FeiJichiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Every view using this listener closes the screen, whichever view was clicked.
		activity.finish();
	}
}
