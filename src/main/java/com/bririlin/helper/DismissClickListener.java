/*
 * Dismisses whichever dialog reported the click, regardless of the button.
 */
package com.bririlin.helper;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
