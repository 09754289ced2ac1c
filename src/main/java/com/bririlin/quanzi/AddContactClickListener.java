/*
 * Click handler that opens AddContactActivity2; the fragment object serves both as the Intent's
 * context and as the launcher.
 */
package com.bririlin.quanzi;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.AddContactActivity2;

class AddContactClickListener implements View.OnClickListener {
	final MyContactlistFragment fragment;

	AddContactClickListener(MyContactlistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment, AddContactActivity2.class));
	}
}
