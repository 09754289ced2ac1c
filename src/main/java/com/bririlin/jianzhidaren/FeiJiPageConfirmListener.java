package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.view.View;

/**
 * Accepting the ban notice goes back to the main screen, not logged in.
 */
class FeiJiPageConfirmListener implements View.OnClickListener {
	final FeiJiPageActivity activity;

	FeiJiPageConfirmListener(FeiJiPageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Finishing the notice keeps it off the back stack.
	 */
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
