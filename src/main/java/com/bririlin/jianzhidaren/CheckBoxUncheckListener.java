/*
 * Checked-change handler that clears the activity's maleCheck box on every change of the watched
 * box, whether it became checked or unchecked.
 */
package com.bririlin.jianzhidaren;

import android.widget.CompoundButton;

class CheckBoxUncheckListener implements CompoundButton.OnCheckedChangeListener{

	final RegisterInfoOneActivity activity;
	CheckBoxUncheckListener(RegisterInfoOneActivity activity) {
		this.activity=activity;	
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			activity.maleCheck.setChecked(false);
	}

}
