/*
 * Click handler that closes the banner web view screen by finishing the activity it was given,
 * whichever view is clicked.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class BannerWebviewCloseListener implements View.OnClickListener {
	final BannerWebviewActivity activity;

	BannerWebviewCloseListener(BannerWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
