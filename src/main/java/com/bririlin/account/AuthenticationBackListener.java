package com.bririlin.account;

import android.view.View;

/**
 * Back action: never certified (0) or rejected (3) asks before leaving, other states close at once.
 */
class AuthenticationBackListener implements View.OnClickListener {

	final AuthenticationUserActivity activity;

	AuthenticationBackListener(AuthenticationUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Every other value, including unknown ones, closes without asking.
		if (activity.certification == 0 || activity.certification == 3) {
			activity.showExitDialog();
		} else {
			activity.finish();
		}
	}
}
