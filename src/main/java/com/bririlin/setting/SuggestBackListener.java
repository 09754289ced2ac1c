/*
 * Click handler that closes the suggestion screen, attached to its close view.
 */
package com.bririlin.setting;

import android.view.View;

class SuggestBackListener implements View.OnClickListener {

	final SuggestActivity activity;

	SuggestBackListener(SuggestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
