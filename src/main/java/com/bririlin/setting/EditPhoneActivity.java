/*
 * Changes the logged-in user's phone number. A code is requested for the typed number, and then
 * the number and code are posted together. Both requests carry the login parameters from AppUtil,
 * and their answers go to separate callback classes. Requesting a code disables its button and
 * starts a one-second CountdownTask posted on timerView, which shares this screen's package
 * fields.
 */
package com.bririlin.setting;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.Validator;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

/**
 * Changes the phone number of the logged-in user: a code is sent to the new number and submitted
 * with it.
 */
public class EditPhoneActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read again from the field on every send or submit click, before validation.
	 */
	String phone;
	/**
	 * Countdown start value in seconds; nothing in this class resets it.
	 */
	int countdown = 60;
	Button sendCodeButton;
	TextView timerView;
	private EditText phoneEdit;
	private EditText codeEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edit_phone);
		timerView = (TextView) findViewById(R.id.old_telephone_tv);
		// The view the countdown task is posted on first shows the remembered current number.
		timerView.setText(AppUtil.getRememberedPhone(this));
		phoneEdit = (EditText) findViewById(R.id.new_tele_edt);
		codeEdit = (EditText) findViewById(R.id.code_edt);
		sendCodeButton = (Button) findViewById(R.id.get_code_btn);
		sendCodeButton.setOnClickListener(this);
		findViewById(R.id.submit_btn).setOnClickListener(this);
		findViewById(R.id.close_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_btn:
			finish();
			break;
		case R.id.get_code_btn:
			phone = phoneEdit.getText().toString().trim();
			if (!Validator.isMobileNumber(phone)) {
				showToast("请输入正确的手机号码");
				break;
			}
			// The button is disabled before the request, so repeated taps can't send again until
			// something enables it.
			sendCodeButton.setClickable(false);
			// The first tick runs one second later on the UI thread.
			timerView.postDelayed(new CountdownTask(this), 1000);
			FormParams codeParams = AppUtil.buildLoginParams(this);
			codeParams.addParam("telephone", phone);
			RequestHelper.post(ApiUrls.sendCodeUrl, this, codeParams, new SendCodeCallback(this));
			break;
		case R.id.submit_btn:
			phone = phoneEdit.getText().toString().trim();
			String code = codeEdit.getText().toString().trim();
			if (!Validator.isMobileNumber(phone)) {
				showToast("请输入正确的手机号码");
				break;
			}
			// Only emptiness is checked for the code; its format is left to the server.
			if (code.length() == 0) {
				showToast("请输入验证码");
				break;
			}
			showWait(true);
			FormParams params = AppUtil.buildLoginParams(this);
			params.addParam("telephone", phone);
			params.addParam("code", code);
			RequestHelper.post(ApiUrls.MODIFY_PHONE, this, params, new ChangePhoneCallback(this));
			break;
		}
	}
}
