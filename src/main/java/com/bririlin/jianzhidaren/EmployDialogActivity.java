/*
 * Shows an employment-invitation dialog for one activity. When the extras set isFromDetail, the
 * title and activity id come from the extras. Otherwise they come from an EmployMessage saved as
 * JSON in preferences under the user id plus "employ_log". Accept and refuse post that id to
 * EMPLOY_ACCEPT or EMPLOY_REFUSE through EmployDialogCallback, and the back key is ignored.
 */
package com.bririlin.jianzhidaren;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albefen.push.EmployMessage;
import com.google.gson.Gson;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.PrefsUtils;

public class EmployDialogActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * 拒绝,接受，关闭按钮
	 */
	private TextView refuseButton, acceptButton, messageText;
	private ImageView closeButton;

	private String activityId, activityTitle;

	/**
	 * Invitation parsed from preferences; it is set only on the non-detail path when a stored
	 * value exists.
	 */
	EmployMessage savedLog;

	// 是否来自活动详情页
	boolean fromDetail = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_employ_option_dialog);
		findViews();
		bindListeners();

		initMessage();
	}

	private void initMessage() {
		// 获取传入参数
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			fromDetail = bundle.getBoolean("isFromDetail", false);
		}

		// fromDetail can only be true when bundle was non-null, so the getString calls here cannot
		// hit a null bundle.
		if (fromDetail) {// 来自报名活动页面点击录用
			activityId = bundle.getString("activity_id");
			activityTitle = bundle.getString("activity_title");
			messageText.setText("\"" + activityTitle
					+ "\"活动的商家向您发出录用邀请，是否参加本次活动？");
		} else {
			// The key joins the user id and "employ_log"; for example, user id 42 gives
			// "42employ_log". An empty default means nothing was stored, and then the message and
			// activityId stay unset.
			String str = PrefsUtils.getString2("jrdr.setting",
					AppUtil.getUserId(this) + "employ_log", this,
					"");
			if (str != null && !str.equals("")) {
				savedLog = new Gson().fromJson(str, EmployMessage.class);
				messageText.setText("\"" + savedLog.getTitle()
						+ "\"活动的商家向您发出录用邀请，是否参加本次活动？");
				activityId = savedLog.getActivity_id();
			}
		}
	}

	/**
	 * The activity id is given both to the request and to the callback.
	 */
	private void sendActivityRequest(String url, String activityId) {
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		params.put("activity_id", String.valueOf(activityId));
		RequestHelper.post(url, this, params, new EmployDialogCallback(this,
				activityId));
	}

	private void findViews() {
		acceptButton = (TextView) findViewById(R.id.accept);

		messageText = (TextView) findViewById(R.id.message);

		refuseButton = (TextView) findViewById(R.id.refuse);
		closeButton = (ImageView) findViewById(R.id.close);
	}

	private void bindListeners() {
		closeButton.setOnClickListener(this);
		acceptButton.setOnClickListener(this);
		refuseButton.setOnClickListener(this);
	}

	/**
	 * Back key does nothing; the dialog is left only through its buttons.
	 */
	@Override
	public void onBackPressed() {
		return;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.accept:
			sendActivityRequest(ApiUrls.EMPLOY_ACCEPT, activityId);
			break;
		case R.id.refuse:

			sendActivityRequest(ApiUrls.EMPLOY_REFUSE, activityId);
			break;
		case R.id.close:
			finish();
			break;
		default:
			break;
		}

	}
}
