/*
 * Click handler for the detail screen's sign-up button; it calls signUp only when canSignUp
 * returns true, and otherwise the tap does nothing.
 */
package com.bririlin.guangchang;

import android.view.View;

 class DetailSignUpClickListener implements
	android.view.View.OnClickListener {
	final ActivityDetailActivity activity;

	DetailSignUpClickListener(ActivityDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.canSignUp()){
			activity.signUp();
		}
	}
}
