/*
 * Click handler that finishes LingquProtectErrorActivity, closing that error screen.
 */
package com.albefen.protect;

import android.view.View;

class ErrorCloseListener implements View.OnClickListener {
	final LingquProtectErrorActivity activity;

	ErrorCloseListener(LingquProtectErrorActivity paramActivity) {
		this.activity = paramActivity;
	}
	public void onClick(View paramView) {
		this.activity.finish();
	}
}
