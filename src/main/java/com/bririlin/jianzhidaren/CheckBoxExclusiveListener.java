/*
 * Checked-change handler that clears the activity's femaleCheck box when the box it watches turns
 * checked; turning the watched box off changes nothing.
 */
package com.bririlin.jianzhidaren;

import android.widget.CompoundButton;

class CheckBoxExclusiveListener implements CompoundButton.OnCheckedChangeListener{

	final RegisterInfoOneActivity activity;
	CheckBoxExclusiveListener(RegisterInfoOneActivity activity) {
		this.activity=activity;	
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.femaleCheck.setChecked(false);
		}
	}

}
