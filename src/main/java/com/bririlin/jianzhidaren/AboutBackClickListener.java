/*
 * Click listener that closes the about screen by calling finish() on the activity it was built
 * with.
 */
package com.bririlin.jianzhidaren;

import android.view.View;
import android.view.View.OnClickListener;

 class AboutBackClickListener implements OnClickListener {
	
	private final AboutJzdrActivity activity;

	AboutBackClickListener(AboutJzdrActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
