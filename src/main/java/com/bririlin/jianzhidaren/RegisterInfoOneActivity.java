/*
 * Final sign-up form collecting name, a 6 to 10 character password and gender, with phone and code
 * taken from the launching intent. The finish button runs validateInput, which also stores name
 * and password in fields, and then, unless AppUtil reports a fast click, starts
 * RegisterSubmitThread on this activity; the Handler built with RegisterInfoHandler receives its
 * messages. login posts the credentials with device details, and loginChat shows a progress dialog
 * while EMChatManager signs in with ImLoginCallback. loggingIn and the pending* fields are
 * package-visible state for those helper classes.
 */
package com.bririlin.jianzhidaren;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.albefen.util.PasswordEncoder;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.domain.User;
import com.easemob.util.HanziToPinyin;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.Locale;

public class RegisterInfoOneActivity extends BaseActivity implements View.OnClickListener {
	
	private EditText nameEdit;
	
	private EditText passwordEdit;
	
	private Button finishButton;
	/** 返回注册页面 */
	private ImageView backButton;
	/** 用户协议点击触发协议页面 */
	private LinearLayout agreementLayout;
	
	CheckBox maleCheck;

	CheckBox femaleCheck;

	SharedPreferences preferences;
	
	String username;

	String password;

	String telephone;

	String code;
	
	/**
	 * Bound to the main looper because the activity is created on the main thread; its messages
	 * are handled by RegisterInfoHandler.
	 */
	Handler handler = new Handler(new RegisterInfoHandler(this));
	
	boolean loggingIn;

	String name;

	String pendingUser;

	String pendingPhone;

	String pendingPassword;
	
	int pendingState;
	
	String pendingToken;
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_info_one);
		
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry extras, or getExtras returns null and this line throws;
		// both registration steps above put "telephone" and "code".
		telephone = bundle.getString("telephone");
		code = bundle.getString("code");
		
		preferences = getSharedPreferences("jrdr.setting", 0);

		bindViews();
		bindListeners();
	}
	
	private void bindViews() {
		maleCheck = (CheckBox) findViewById(R.id.register_info_one_male_check);
		femaleCheck = (CheckBox) findViewById(R.id.register_info_one_female_check);
		
		agreementLayout = (LinearLayout) findViewById(R.id.register_info_one_agreement_layout);
		backButton = (ImageView) findViewById(R.id.register_2_back_image);
		nameEdit = (EditText) findViewById(R.id.register_info_one_name_edit);
		passwordEdit = (EditText) findViewById(R.id.register_info_one_password_edit);
		finishButton = (Button) findViewById(R.id.register_info_one_to_finish_button);
	}
	
	private void bindListeners() {
		finishButton.setOnClickListener(this);
		agreementLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		// The two boxes get different listener classes, each built with this activity.
		maleCheck.setOnCheckedChangeListener(new CheckBoxExclusiveListener(this));
		femaleCheck.setOnCheckedChangeListener(new CheckBoxUncheckListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the hardware Back key so the form cannot be left by accident; the back image
		// still finishes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void startRegisterThread() {
		(new RegisterSubmitThread(this)).start();	
	}
	
	public void login() {
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		params.addParam("telephone", telephone);
		// The password field filled by validateInput is encoded with PasswordEncoder before
		// sending; os_version becomes "android(" plus the release string plus ")".
		params.addParam("password", PasswordEncoder.encode(password));
		params.addParam("os_version", "android(" + android.os.Build.VERSION.RELEASE + ")");
		params.addParam("phone_type", android.os.Build.MODEL);
		params.addParam("app_version", AppUtil.getVersionName(this));
		
		RequestHelper.post(ApiUrls.loginUrl, this, params, new RegisterLoginResponseCallback(this));
	}
	
	void loginChat(String username, String password) {
		// Assigned from the username field before the empty check, so it is set even when the
		// method returns early; the check itself tests the parameters.
		ApplicationControl.currentUserName = this.username;
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			return;
		}
		
		loggingIn = true;
		
		final ProgressDialog pd = new ProgressDialog(RegisterInfoOneActivity.this);
		pd.setCanceledOnTouchOutside(false);	
		// Touching outside does not cancel the dialog; a cancel, such as from Back, goes to
		// ProgressCancelListener.
		pd.setOnCancelListener(new ProgressCancelListener(this));
		
		pd.setMessage(new StringBuilder(String.valueOf(getResources().getString(R.string.Is_landing))).append("...").toString());
		pd.show();

		EMChatManager.getInstance().login(username, password, new ImLoginCallback(this, username, password, pd));
	}
	
	/**
	 * 获得性别值
	 */
	final int getGender() {
		// Male checked gives 1, female alone gives 0, and neither gives 1; validateInput rejects
		// the case where neither is checked.
		return !maleCheck.isChecked() ? (!femaleCheck.isChecked() ? 1 : 0) : 1;
	}
	
	protected void assignContactHeader(String resourceId, User user) {
		// Uses the nickname, falling back to the username when the nickname is empty.
		String username = TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick();
		if (resourceId.equals("item_new_friends")) { 
			user.setHeader("");

		} else{
			// charAt(0) needs a non-empty name; a leading digit gives "#". Otherwise the header is
			// the upper-cased first letter of the first character's pinyin, and anything outside a
			// to z becomes "#".
			if (Character.isDigit(username.charAt(0))) {
				user.setHeader("#");
			} else {
				user.setHeader(HanziToPinyin.getInstance().get(username.substring(0, 1)).get(0).target.substring(0, 1)
						.toUpperCase(Locale.getDefault()));
				char header = user.getHeader().toLowerCase(Locale.getDefault()).charAt(0);
				if (header < 'a' || header > 'z') {
					user.setHeader("#");
				}
			}
		}
	}

	private boolean validateInput() {
		boolean isOK = false;
		name = nameEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		// Trimmed values stay in name and password for later steps. Password length after
		// trimming: 5 fails, 6 to 10 pass, 11 fails.
		if (name == null || name.equals("")) {
			showToast("请输入姓名!");
		} else if (password == null || password.length() < 6 || password.length() > 10) {
			showToast("请输入6-10位密码");
		} else if (!maleCheck.isChecked() && !femaleCheck.isChecked()) {
			showToast("请选择性别");
		} else {
			isOK = true;
		}
		return isOK;
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_2_back_image:
			finish();
			break;
		case R.id.register_info_one_agreement_layout:
			startActivityByClass(AgreementActivity.class);
			break;
		case R.id.register_info_one_to_finish_button:
			// Validation runs first, so invalid input is toasted even on a fast second tap, and
			// the fast-click check applies only to valid submissions.
			if (validateInput() && !AppUtil.isFastClick()) {
				TCAgent.onEvent(this, "android注册——点击完成注册点击次数", "android注册——点击完成注册点击次数");
				startRegisterThread();
			}
			break;
		default:
			break;
		}
	}
}
