/*
 * First sign-up step: the user enters a phone number, requests an SMS code, then moves on with the
 * phone and code. The send button validates the phone, disables itself and schedules the countdown
 * before posting through the inherited Volley queue; the next button copies both inputs into
 * fields, runs validateInput and opens RegisterInfoOneActivity. Package-visible fields such as
 * countdown, handler and sendCodeButton are the shared state for the helper listener and task
 * classes built with this activity.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.lidroid.xutils.ViewUtils;
import com.bririlin.api.ApiUrls;
import com.bririlin.helper.Validator;
import com.bririlin.ui.widget.DialogBuilder;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	EditText phoneEdit;
	ImageView phoneClearIcon;
	
	private EditText codeEdit;
	ImageView codeClearIcon;
	
	Button sendCodeButton;
	
	private Button nextButton;
	
	private TextView voiceCodeButton;
	

	private TextView backView;
	
	
	boolean agreementChecked;

	String phone;

	String code;

	String sendCodeUrl;

	String submitUrl;

	/**
	 * Seconds left on the resend countdown, starting at 60 and shared with the countdown task
	 * below.
	 */
	int countdown = 60;

	Handler handler = new Handler();

	/**
	 * Built during field initialisation, before onCreate, and posted to handler, which is bound to
	 * the main thread's looper because the activity is created there.
	 */
	Runnable countdownRunnable = new RegisterCountdownTask(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ViewUtils.inject(this);

		sendCodeUrl = ApiUrls.sendCodeUrl;
		submitUrl = ApiUrls.checkCodeUrl;

		backView = (TextView) findViewById(R.id.register_back_text);
		backView.setOnClickListener(this);
		
		sendCodeButton = (Button) findViewById(R.id.send_code_btn);
		sendCodeButton.setOnClickListener(this);
		
		nextButton = (Button) findViewById(R.id.register_to_next_button);
		nextButton.setOnClickListener(this);
		
		voiceCodeButton = (TextView) findViewById(R.id.get_code_tv);
		voiceCodeButton.setOnClickListener(this);

		phoneEdit = (EditText) findViewById(R.id.register_telephone_edit);
		phoneClearIcon = (ImageView) findViewById(R.id.register_phone_clear_iv);
		phoneEdit.addTextChangedListener(new RegisterPhoneTextWatcher(this));
		
		codeEdit = (EditText) findViewById(R.id.register_code_edit);
		codeClearIcon = (ImageView) findViewById(R.id.register_code_clear_iv);
		codeEdit.addTextChangedListener(new RegisterCodeTextWatcher(this));
	}

	
	/**
	 * Success and failure go to separate listeners holding this activity. Retries: timeout is
	 * AppConfig.timeoutSeconds in milliseconds, one retry, backoff 1.0, so with 10 seconds the
	 * first try waits 10000 ms and the retry 20000 ms.
	 */
	final void checkCode(String code) {
		StringRequest request = new RegisterCodeRequest(RegisterActivity.this, Request.Method.POST,
				submitUrl, new RegisterCheckCodeSuccessListener(this),
				new RegisterCheckCodeErrorListener(this), code);
		queue.add(request);
		request.setRetryPolicy(new DefaultRetryPolicy(
				AppConfig.timeoutSeconds * 1000, 1, 1.0f));
	}

	public void showContactDialog(String message, String title) {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton("联系客服", new CallHotlineDialogListener(this));
		builder.setNegativeButton("取消", new DismissDialogListener2(this));
		builder.create().show();
	}

	public void showAlertDialog(String message, String title) {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton("确 定", new ConfirmDialogListener(this, title));
		builder.create().show();
	}

	
	/**
	 * Reads the phone and agreementChecked fields rather than the views, so phone must be set
	 * first, as the next-button branch does. Only the first failure is toasted; the code itself is
	 * not checked.
	 */
	public boolean validateInput() {
		boolean isOK = false;

		if (!Validator.isMobileNumber(phone)) {
			showToast("请输入正确的手机号码");
		} else if (!agreementChecked) {
			showToast(getResources().getString(R.string.errmsg_check_agreement));
		} else {
			isOK = true;
		}

		return isOK;
	}

	
	/**
	 * Takes no phone argument: SendCodeRequest gets this activity, and the send-code branch stores
	 * phone just before calling here. Retry settings match checkCode.
	 */
	public void sendVerificationCode() {
		com.umeng.a.b_2.a(this, "onclick2", "注册发送验证码");
		StringRequest request = new SendCodeRequest(this, Request.Method.POST,
				sendCodeUrl, new RegisterSendCodeSuccessListener(this),
				new RegisterSendCodeErrorListener(this));
		queue.add(request);
		request.setRetryPolicy(new DefaultRetryPolicy(
				AppConfig.timeoutSeconds * 1000, 1, 1.0f));
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
		// Cancels pending requests tagged "com.bririlin" so no callback reaches a stopped screen.
		queue.cancelAll("com.bririlin");
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_back_text:
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);    
			imm.showSoftInput(phoneEdit, InputMethodManager.SHOW_FORCED);
			imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(),0); 
			this.finish();
			break;
		case R.id.send_code_btn:
			phone = phoneEdit.getText().toString();
			boolean validphone = Validator.isMobileNumber(phone);

			if (validphone) {
				// Disabled before the request is sent, so repeated taps cannot send several codes.
				sendCodeButton.setClickable(false);

				// First countdown tick runs 500 ms after the tap, on the main thread.
				handler.postDelayed(countdownRunnable, 500);

				sendVerificationCode();
			} else {
				showToast(getResources().getString(R.string.errmsg_invalid_phone));
			}
			break;
			
		case R.id.get_code_tv:
			showContactDialog("什么，收不到短信验证码？请联系客服！", "温馨提示");
			break;
			
		case R.id.register_to_next_button:
			phone = phoneEdit.getText().toString();
			code = codeEdit.getText().toString();
			boolean isOK = validateInput();
			if (isOK) {
				// Extras "telephone" and "code" are read by RegisterInfoOneActivity in onCreate;
				// RESULT_OK is set before finishing so the caller sees this step as done.
				Intent intent = new Intent(this, RegisterInfoOneActivity.class);
				intent.putExtra("telephone", phone);
				intent.putExtra("code", code);
				startActivity(intent);
				setResult(RESULT_OK);
				finish();
			}
			break;
		default:
			break;
		}
	}

}
