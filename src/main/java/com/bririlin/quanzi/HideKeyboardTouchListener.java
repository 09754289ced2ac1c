/*
 * Touch listener that hides the soft keyboard when the window's soft input mode is not the hidden
 * state and some view holds focus; it returns false so the view still receives the touch.
 */
package com.bririlin.quanzi;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {

	final MyContactlistFragment fragment;

	HideKeyboardTouchListener(MyContactlistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (fragment.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				&& fragment.getCurrentFocus() != null)
			fragment.inputMethodManager.hideSoftInputFromWindow(fragment
					.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		return false;
	}
}
