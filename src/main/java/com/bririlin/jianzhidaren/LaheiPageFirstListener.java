package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.view.View;

/**
 * Leaves the blacklist notice for the main screen, where the user can still look around.
 */
class LaheiPageFirstListener implements View.OnClickListener {
	final LaheiPageActivity activity;

	LaheiPageFirstListener(LaheiPageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Finishing keeps the notice off the back stack.
	 */
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
