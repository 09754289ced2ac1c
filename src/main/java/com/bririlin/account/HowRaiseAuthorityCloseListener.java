/*
 * Click listener for the back control that just finishes HowRaiseAuthorityActivity, returning to
 * the screen below it.
 */
package com.bririlin.account;

import android.view.View;

/**
 * Back leaves the screen.
 */
class HowRaiseAuthorityCloseListener implements View.OnClickListener {

	final HowRaiseAuthorityActivity activity;

	HowRaiseAuthorityCloseListener(HowRaiseAuthorityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
