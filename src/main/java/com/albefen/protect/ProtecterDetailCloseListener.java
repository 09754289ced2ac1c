/*
 * Click handler that finishes ProtecterDetailActivity, closing that screen.
 */
package com.albefen.protect;

import android.view.View;

class ProtecterDetailCloseListener implements View.OnClickListener {
	final ProtecterDetailActivity activity;

	ProtecterDetailCloseListener(ProtecterDetailActivity paramActivity) {
		this.activity = paramActivity;
	}
	public void onClick(View paramView) {
		this.activity.finish();
	}
}
