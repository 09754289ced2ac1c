/*
 * Runs the login screen: it checks the phone number and password locally, then posts the phone and
 * encoded password to the login API with FindPJLoginCallback. The chat login is started through
 * im_login with LoginActivity as its callback. The login button stays unclickable from the post
 * until LoginActivity either lets the user retry or closes the screen. The phone field is filled
 * from the number remembered in settings.
 */
package com.bririlin.jianzhidaren;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.albefen.util.PasswordEncoder;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.Validator;
import com.easemob.chat.EMChatManager;

/**
 * The login screen: phone and password are checked by the server, then the chat account it
 * returns is logged in (LoginActivity) and the screen closes.
 */
public class FindPJLoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static pointer to the live screen, set in onCreate and cleared in onDestroy only if no newer
	 * screen has replaced it.
	 */
	public static FindPJLoginActivity instance;
	private static final int REQUEST_REGISTER = 1;

	SharedPreferences settings;
	Button loginButton;
	private EditText phoneEdit;
	private EditText passwordEdit;
	/** True when opened after logging out, so the main screen is refreshed on leaving. */
	private boolean fromExit;

	/**
	 * Login data kept on the screen for LoginActivity, which saves it to settings and sets up chat
	 * after the chat login succeeds.
	 */
	String telephone;
	String password;
	String loginToken;
	int userId;
	String imPassword;
	String imUserId;
	String imAvatar;
	String imNickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		instance = this;
		// LoginActivity writes the login into this preference file, and MainActivity reads userId
		// from it.
		settings = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		fromExit = getIntent().getBooleanExtra("isFromExit", false);
		phoneEdit = (EditText) findViewById(R.id.teleEdt);
		// LoginActivity saves the phone as remember_tele after a successful login, so the last
		// number used is filled in.
		phoneEdit.setText(settings.getString("remember_tele", ""));
		passwordEdit = (EditText) findViewById(R.id.pwdEdt);
		loginButton = (Button) findViewById(R.id.login);
		loginButton.setOnClickListener(this);
		((TextView) findViewById(R.id.regin)).setOnClickListener(this);
		((TextView) findViewById(R.id.forget_pwd_tv)).setOnClickListener(this);
		findViewById(R.id.login_back).setOnClickListener(new BaseFinishClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login:
			login();
			break;
		case R.id.regin:
			startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
			break;
		case R.id.forget_pwd_tv:
			startActivityByClass(ForgetPwdActivity.class);
			break;
		}
	}

	private void login() {
		telephone = phoneEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		// The checks run in order and stop at the first failure, before any wait dialog or
		// request.
		if (!Validator.isMobileNumber(telephone)) {
			showToast("请输入正确的手机号码");
			return;
		}
		if (password.length() == 0) {
			showToast("请输入密码");
			return;
		}
		// While the request runs, a second tap sends nothing; LoginActivity.run makes the button
		// clickable again after a failed chat login.
		loginButton.setClickable(false);
		showWait(true);
		FormParams params = new FormParams();
		params.addParam("telephone", telephone);
		params.addParam("password", PasswordEncoder.encode(password));
		RequestHelper.post(ApiUrls.loginUrl, this, params, new FindPJLoginCallback(this));
	}

	/** Logs in to the chat service with the account the server gave. */
	final void im_login(String imUser, String imPwd) {
		// LoginActivity makes every screen change through runOnUiThread, so it can be called back
		// on any thread.
		EMChatManager.getInstance().login(imUser, imPwd, new LoginActivity(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// registering logs the new user in: this screen has nothing left to do
		if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK)
			finish();
	}

	@Override
	public void finish() {
		// This runs on every finish, including after a successful login or a register result.
		if (fromExit && MainActivity.instance != null) {
			MainActivity.instance.refreshTabs();
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}
}
