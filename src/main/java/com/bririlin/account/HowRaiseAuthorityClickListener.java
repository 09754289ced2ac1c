package com.bririlin.account;

import android.view.View;

/**
 * Shared by each row and its image: the image carries its row as tag, so both open the row's
 * target.
 */
class HowRaiseAuthorityClickListener implements View.OnClickListener {

	final HowRaiseAuthorityActivity activity;

	HowRaiseAuthorityClickListener(HowRaiseAuthorityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only a View tag redirects. Any other tag, or none, uses the clicked view's own id.
		View item = v.getTag() instanceof View ? (View) v.getTag() : v;
		activity.openItemTarget(item.getId());
	}
}
