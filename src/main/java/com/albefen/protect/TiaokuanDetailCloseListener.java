/*
 * Click handler that finishes ProtectTiaokuanDetailActivity, closing that screen.
 */
package com.albefen.protect;

import android.view.View;

class TiaokuanDetailCloseListener implements View.OnClickListener {
	final ProtectTiaokuanDetailActivity activity;

	TiaokuanDetailCloseListener(ProtectTiaokuanDetailActivity paramActivity) {
		this.activity = paramActivity;
	}
	public void onClick(View paramView) {
		this.activity.finish();
	}
}
