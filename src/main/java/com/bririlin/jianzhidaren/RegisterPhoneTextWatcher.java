/*
 * Watches the phone field and sets its status icon: hidden when empty, the delete icon when the
 * length is not eleven, and for eleven characters the right or delete icon depending on
 * Validator.isMobileNumber.
 */
package com.bririlin.jianzhidaren;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bririlin.helper.Validator;

class RegisterPhoneTextWatcher implements TextWatcher{
	final RegisterActivity activity;
	
	RegisterPhoneTextWatcher(RegisterActivity activity) {
		this.activity = activity; 
	}
	

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s!=null&&!"".equals(s.toString())) {
			if(s.toString().length() != 11){
				activity.phoneClearIcon.setImageResource(R.drawable.login_delete_icon);
				activity.phoneClearIcon.setVisibility(View.VISIBLE);
			}else{
				// activity.phone is updated only at eleven characters, so a shorter edit leaves
				// the previous value in place.
				activity.phone = this.activity.phoneEdit.getText().toString();
				boolean flag = Validator.isMobileNumber(activity.phone);
				if(flag){
					activity.phoneClearIcon.setImageResource(R.drawable.login_right_icon);
					activity.phoneClearIcon.setVisibility(View.VISIBLE);
				}else{
					activity.phoneClearIcon.setImageResource(R.drawable.login_delete_icon);
					activity.phoneClearIcon.setVisibility(View.VISIBLE);
				}
			}
		} else {
			activity.phoneClearIcon.setVisibility(View.GONE);
		}
	}

}
