/*
 * Click handler that finishes ProtectHelpActivity, closing the help list screen.
 */
package com.albefen.protect;

import android.view.View;

class HelpCloseListener implements View.OnClickListener {
	final ProtectHelpActivity activity;

	HelpCloseListener(ProtectHelpActivity paramActivity) {
		this.activity = paramActivity;
	}
	public void onClick(View paramView) {
		this.activity.finish();
	}
}
