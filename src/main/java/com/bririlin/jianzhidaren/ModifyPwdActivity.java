/*
 * Checks the password-change form on the device and, only when every check passes, posts the old
 * and new passwords with the login parameters to the modify-password endpoint. onCreate binds the
 * three fields and gives this activity to a submit listener and a close listener. submit() runs
 * its checks in order and stops at the first failure with a toast; otherwise it blocks the button,
 * shows the wait indicator and leaves the reply to ModifyPwdRequestCallback.
 */
package com.bririlin.jianzhidaren;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.albefen.util.PasswordEncoder;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;

/**
 * Changes the password of the logged-in user: the old one, then the new one twice.
 */
public class ModifyPwdActivity extends BaseActivity {

	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_modify_pwd);
		oldPasswordEdit = (EditText) findViewById(R.id.old_pwd_edt);
		newPasswordEdit = (EditText) findViewById(R.id.new_pwd_edt);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password);
		submitButton = (Button) findViewById(R.id.submint);
		submitButton.setOnClickListener(new ModifyPwdSubmitListener(this));
		RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.change_pwd_layout);
		backLayout.setOnClickListener(new ModifyPwdCloseListener(this));
	}

	final void submit() {
		String oldPassword = oldPasswordEdit.getText().toString().trim();
		String newPassword = newPasswordEdit.getText().toString().trim();
		if (oldPassword.length() == 0) {
			showToast("请输入原密码");
			return;
		}
		// Both passwords are trimmed before checking, so "  abc12 " counts as 5 characters and is
		// refused; the old password only has to be non-empty.
		if (newPassword.length() < 6) {
			showToast("请输入至少6位的新密码!");
			return;
		}
		// The confirmation is trimmed too, so it matches even if it differs from the new password
		// only in outer spaces.
		if (!newPassword.equals(confirmPasswordEdit.getText().toString().trim())) {
			showToast("两次输入的新密码不一致");
			return;
		}
		// Blocking the button stops a second tap from sending the request twice; nothing in this
		// method makes it clickable again.
		submitButton.setClickable(false);
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		// Both passwords go through PasswordEncoder, so the plain text is never placed in the
		// request.
		params.addParam("old_password", PasswordEncoder.encode(oldPassword));
		params.addParam("new_password", PasswordEncoder.encode(newPassword));
		RequestHelper.post(ApiUrls.MODIFY_PASSWORD, this, params, new ModifyPwdRequestCallback(this));
	}
}
