/*
 * Click handler on LingquProtectErrorActivity that opens ProtectHelpActivity on top, leaving the
 * error screen in the back stack.
 */
package com.albefen.protect;

import android.content.Intent;
import android.view.View;

class ErrorHelpListener implements View.OnClickListener {
	final LingquProtectErrorActivity activity;

	ErrorHelpListener(LingquProtectErrorActivity paramActivity) {
		this.activity = paramActivity;
	}
	
	public void onClick(View paramView) {
		this.activity.startActivity(new Intent(this.activity,
				ProtectHelpActivity.class));
	}
}
