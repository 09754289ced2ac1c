/*
 * Alternate first sign-up step that posts FormParams through RequestHelper instead of a Volley
 * queue. The send-code and voice-code taps both go through requestVerificationCode, which
 * validates the phone and posts type 0 (SMS) or 1 (voice) to the send-code URL; taps are ignored
 * while the package-visible codeSending flag is true. The next button validates the form and posts
 * phone and code to the check URL with a callback given this activity. RegisterInfoOneActivity is
 * started for a result, and a RESULT_OK from it closes this screen with the same result.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.Validator;
import com.tendcloud.tenddata.TCAgent;

public class RegisterActivity2 extends BaseActivity implements View.OnClickListener {
	
	private EditText phoneEdit;
	
	private EditText codeEdit;
	
	private Button nextButton;
	
	private TextView voiceCodeButton;
	
	TextView sendCodeButton;
	
	private ImageView backButton;
	
	/**
	 * Request code for the info step; onActivityResult compares against this field, since its
	 * parameter of the same name shadows it.
	 */
	private final int requestCode = 100;
	
	boolean codeSending = false;
	
	int countdown = 60;
	
	Handler handler = new Handler();

	Runnable countdownRunnable = new RegisterCountdownTask2(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_2);
		
		backButton = (ImageView) findViewById(R.id.register_2_back_image);
		sendCodeButton = (TextView) findViewById(R.id.register_2_send_code_btn);
		nextButton = (Button) findViewById(R.id.register_2_to_next_btn);
		voiceCodeButton = (TextView) findViewById(R.id.register_2_voice_code_button);
		phoneEdit = (EditText) findViewById(R.id.register_2_telephone_edit);
		codeEdit = (EditText) findViewById(R.id.register_2_code_edit);
		bindListeners();
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		voiceCodeButton.setOnClickListener(this);
	}

	private void submitPhoneAndCode() {
		// The wait indicator is shown before posting; the code is trimmed but the phone is sent as
		// typed.
		showWait(true);
		String telephone = phoneEdit.getText().toString();
		FormParams params = AppUtil.buildLoginParams(this);
		params.addParam("telephone", telephone);
		params.addParam("code", codeEdit.getText().toString().trim());
		
		RequestHelper.post(ApiUrls.checkCodeUrl, this, params, new RegisterSubmitCallback(this));
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only RESULT_OK for this request passes the result back and closes the screen; a
		// cancelled info step leaves this screen open for another try.
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * 转到用户信息一
	 */
	final void startRegisterInfo() {
		// Both values are trimmed, and the screen is started for a result so onActivityResult can
		// close this one once the info step finishes.
		Intent intent = new Intent(this, RegisterInfoOneActivity.class);
		String code = codeEdit.getText().toString().trim();
		intent.putExtra("telephone", phoneEdit.getText().toString().trim());
		intent.putExtra("code", code);
		startActivityForResult(intent, this.requestCode);	
	}
	
	/**
	 * 验证表单的输入项
	 */
	public boolean validateForm() {
		boolean isOK = false;

		// The trimmed phone is checked here, while requestVerificationCode checks the untrimmed
		// text.
		if (!Validator.isMobileNumber(phoneEdit.getText().toString().trim())) {
			showToast("请输入正确的手机号码");
		} else {
			String code = codeEdit.getText().toString().trim();
			// A code of only spaces trims to empty and is rejected.
			if (code == null || code.equals("")) {
				showToast(getResources().getString(R.string.errmsg_check_agreement));
			} else {
				isOK = true;
			}
		}
		return isOK;
	}

	/**
	 * 发送验证码
	 * 
	 * @param type
	 *            0：短信验证码，1：语音验证码
	 */
	public void sendVerificationCode(int type) {
		showWait(true);
		String telephone = phoneEdit.getText().toString().trim();
		FormParams params = AppUtil.buildLoginParams(this);
		// The type goes as its decimal string, "0" or "1".
		params.addParam("type", String.valueOf(type));
		params.addParam("telephone", telephone);
		
		RequestHelper.post(ApiUrls.sendCodeUrl, this, params, new RegisterSendCodeCallback(this));
	}
	
	/**
	 * 请求验证码
	 */
	private void requestVerificationCode(int type) {
		boolean validphone = Validator.isMobileNumber(phoneEdit.getText().toString());

		if (validphone) {
			sendVerificationCode(type);
		} else {
			showToast(getResources().getString(R.string.errmsg_invalid_phone));
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_2_back_image:
			finish();
			break;
		case R.id.register_2_send_code_btn:			
			// While codeSending is true the tap is ignored and no event is logged.
			if (!codeSending) {
				TCAgent.onEvent(this, "android注册——点击获取短信验证码次数", "android注册——点击获取短信验证码次数");
				requestVerificationCode(0);
			}
			break;
		case R.id.register_2_voice_code_button:
			TCAgent.onEvent(this, "android注册——获取语音验证码次数", "android注册——获取语音验证码次数");
			if (!codeSending) {
				TCAgent.onEvent(this, "android注册——点击获取短信验证码次数", "android注册——点击获取短信验证码次数");
				requestVerificationCode(1);
			}			
			break;
		case R.id.register_2_to_next_btn:
			if (validateForm()) {
				TCAgent.onEvent(this, "android注册——点击下一步次数", "android注册——点击下一步次数");
				submitPhoneAndCode();
			}
			break;
		default:
			break;
		}
	}

}
