/*
 * On click, calls finish on the fragment it was built with.
 */
package com.bririlin.quanzi;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MyContactlistFragment fragment;
	
	BackClickListener(MyContactlistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.finish();
	}

}
