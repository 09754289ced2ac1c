/*
 * Click handler on ProtecterDetailActivity that opens ProtectHelpActivity on top, leaving the
 * detail screen in the back stack.
 */
package com.albefen.protect;

import android.content.Intent;
import android.view.View;

class ProtecterDetailHelpListener implements View.OnClickListener {
	final ProtecterDetailActivity activity;

	ProtecterDetailHelpListener(ProtecterDetailActivity paramActivity) {
		this.activity = paramActivity;
	}
	public void onClick(View paramView) {
		this.activity.startActivity(new Intent(this.activity,
				ProtectHelpActivity.class));
	}
}
