/*
 * Validates the code field as the user types: empty text hides the icon, a length other than six
 * shows the delete icon, and six characters are checked for format and paired with a valid phone
 * before the server check runs.
 */
package com.bririlin.jianzhidaren;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.albefen.util.PasswordEncoder;
import com.bririlin.helper.Validator;

class RegisterCodeTextWatcher implements TextWatcher{
	final RegisterActivity activity;
	RegisterCodeTextWatcher(RegisterActivity activity) {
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
			// For example, 12345 (five characters) shows the delete icon and clears
			// agreementChecked without any server call.
			if(s.toString().length() != 6){
				activity.codeClearIcon.setImageResource(R.drawable.login_delete_icon);
				activity.codeClearIcon.setVisibility(View.VISIBLE);	
				activity.agreementChecked = false;
			}else{
				boolean isValidCode = PasswordEncoder.isValidCode(s.toString());
				if(isValidCode){
					// The phone is re-read from its field here, so the number checked matches what
					// is currently on screen.
					activity.phone = this.activity.phoneEdit.getText().toString();
					boolean flag = Validator.isMobileNumber(activity.phone);
					if(flag){
						// This is the only path that calls checkCode; agreementChecked is then
						// left for the server response to set.
						activity.checkCode(s.toString());
					}else{
						activity.agreementChecked = false;
						activity.showToast(activity.getResources().getString(R.string.error_incorrect_phone));
					}
				}else{
					// A six-character entry that fails isValidCode clears the flag and shows the
					// code tip instead.
					activity.agreementChecked = false;
					activity.showToast(activity.getResources().getString(R.string.check_code_tip));
				}
			}
		} else {
			activity.codeClearIcon.setVisibility(View.GONE);
		}
	}

}
