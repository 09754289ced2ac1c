/*
 * Dismisses the fragment's tips popup on any touch and returns false, so the touched view still
 * handles the event itself.
 */
package com.bririlin.fragment;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {

	final HomeFragment homeFragment;
	DismissTouchListener(final HomeFragment homeFragment){
		this.homeFragment = homeFragment;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		homeFragment.tipsPopup.dismiss();
		return false;
	}
	
}
