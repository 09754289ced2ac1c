/*
 * Screen for writing an application email for an activity. onCreate finds the views, attaches the
 * listeners, then reads activity_id and activity_title from the intent and requests the user's
 * resume info. fillEmailTemplate turns a ResumeProfile into a prefilled message. Submitting checks
 * the text and posts it with activity_id to activityEmailUrl, and SendEmailResultCallback handles
 * the reply. The back button only finishes the screen.
 */
package com.bririlin.guangchang;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallano.model.ResumeProfile;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class SendEmailActivity extends BaseActivity implements View.OnClickListener {
	TextView infoView;
	EditText emailContent;
	private RelativeLayout submitLayout, backLayout;
	private String activityId;
	private String activityTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_activity_email);
		initViews();
		bindListeners();
		readIntent();
	}

	private void initViews() {
		emailContent = (EditText) findViewById(R.id.email_content);
		infoView = (TextView) findViewById(R.id.emain_info);
		submitLayout = (RelativeLayout) findViewById(R.id.save_resume_button);
		backLayout = (RelativeLayout) findViewById(R.id.save_button);
	}

	private void readIntent() {
		Bundle b = getIntent().getExtras();
		// With no extras, neither id nor title is set and no resume info is requested, so the body
		// stays empty until the user types.
		if (b != null) {
			activityId = b.getString("activity_id", null);
			activityTitle = b.getString("activity_title", null);
			loadUserInfo();
		}
	}

	private void loadUserInfo() {
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		RequestHelper.post(ApiUrls.resumeInfoUrl, this, params, new SendEmailRequestCallback(this));
	}

	/**
	 * Does nothing when the profile is null. Sex 0 gives 女 and any other value gives 男; a missing
	 * title gives an empty pair of quotes. The nickname and phone come from AppUtil, not from the
	 * profile.
	 */
	final void fillEmailTemplate(ResumeProfile profile) {
		if (profile != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("【兼职达人】"
					+ "我是").append(AppUtil.getImNickname(this)).append("(")
					.append(profile.getSex() == 0 ? "女" : "男").append(")").append(",")
					.append(profile.getAge()).append("岁").append(",")
					.append(AppUtil.getRememberedPhone(this)).append(",")
					.append("想要报名参加您的").append("\"").append(activityTitle == null ? "" : activityTitle)
					.append("\"").append("活动。");
			emailContent.setText(sb.toString());
		}
	}

	private void bindListeners() {
		submitLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		emailContent.addTextChangedListener(new EmailContentWatcher(this));
	}

	/**
	 * Rejects empty or whitespace-only text with a toast. submitEmail then sends the same trimmed
	 * text.
	 */
	private boolean validateContent() {
		boolean result = true;
		String content = emailContent.getText().toString().trim();
		if (content == null || content.equals("")) {
			showToast("请输入邮件内容");
			result = false;
		}
		return result;
	}

	private void submitEmail() {
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		// String.valueOf turns a missing id into the text "null" instead of throwing.
		params.addParam("activity_id", String.valueOf(activityId));
		params.addParam("info", emailContent.getText().toString().trim());
		RequestHelper.post(ApiUrls.activityEmailUrl, this, params, new SendEmailResultCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_button:
			finish();
			break;
		case R.id.save_resume_button:
			if (validateContent()) {
				submitEmail();
			}
			break;
		}
	}

}
