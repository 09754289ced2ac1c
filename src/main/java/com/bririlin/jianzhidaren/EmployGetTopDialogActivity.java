/*
 * Shows a backup-hire ("补录") prompt by reusing the invitation layout with a different icon and
 * button labels. The activity title and id come either from the extras, when isFromDetail is set,
 * or from an EmployBackupMessage saved as JSON under the user id plus "employ_backup_log". Accept
 * and refuse post the id to EMPLOY_ACCEPT or EMPLOY_REFUSE through EmployGetTopCallback. Close
 * stores a per-user, per-activity flag before finishing with RESULT_OK.
 */
package com.bririlin.jianzhidaren;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albefen.push.EmployBackupMessage;
import com.google.gson.Gson;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.PrefsUtils;

public class EmployGetTopDialogActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * 拒绝,参加，关闭按钮
	 */
	private TextView rejectButton, joinButton, messageText;
	private ImageView closeButton, iconView;

	private String activityId, activityTitle;

	// 是否来自活动详情页
	private boolean fromDetail = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_employ_option_dialog);
		findViews();
		bindListeners();
		initButtons();
		loadMessage();
	}

	/**
	 * Must run after findViews, since it writes into the views found there; it overrides the
	 * shared layout's icon and labels.
	 */
	private void initButtons() {
		iconView.setImageResource(R.drawable.employ_200);
		rejectButton.setText("拒绝");
		joinButton.setText("参加");
	}

	private void loadMessage() {
		// 获取传入参数
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			fromDetail = bundle.getBoolean("isFromDetail", false);
		}

		// As in the invitation dialog, a true fromDetail implies a non-null bundle.
		if (fromDetail) {// 来自报名活动页面点击录用
			activityId = bundle.getString("activity_id");
			activityTitle = bundle.getString("activity_title");
			messageText.setText("\"" + activityTitle
					+ "\"活动现在需要补录人员，是否接受商家补录？");
		} else {
			// For example, user id 42 reads key "42employ_backup_log"; with no stored value, the
			// message and activityId stay unset.
			String str = PrefsUtils.getString2("jrdr.setting",
					AppUtil.getUserId(this) + "employ_backup_log", this,
					"");
			if (str != null && !str.equals("")) {
				EmployBackupMessage savedLog = new Gson().fromJson(str,
						EmployBackupMessage.class);
				messageText.setText("\"" + savedLog.getTitle()
						+ "\"活动现在需要补录人员，是否接受商家补录？");
				activityId = savedLog.getActivity_id();
			}
		}
	}

	private void sendActivityRequest(String url, String activityId) {
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		params.put("activity_id", String.valueOf(activityId));
		RequestHelper.post(url, this, params, new EmployGetTopCallback(this,
				activityId));
	}

	/**
	 * rejectButton is the view with id refuse, and joinButton the one with id accept. onClick
	 * dispatches by id, so the id accept sends EMPLOY_ACCEPT.
	 */
	private void findViews() {
		rejectButton = (TextView) findViewById(R.id.refuse);

		messageText = (TextView) findViewById(R.id.message);

		joinButton = (TextView) findViewById(R.id.accept);
		closeButton = (ImageView) findViewById(R.id.close);
		iconView = (ImageView) findViewById(R.id.icon);
	}

	private void bindListeners() {
		closeButton.setOnClickListener(this);
		rejectButton.setOnClickListener(this);
		joinButton.setOnClickListener(this);
	}

	/**
	 * Reports RESULT_OK on every finish, including after close.
	 */
	@Override
	public void finish() {
		setResult(RESULT_OK);
		super.finish();
	}

	/**
	 * Back key is ignored, so the prompt ends only through its buttons.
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
			// Stores true under the user id, "_" and the activity id, for example "42_1001",
			// before closing.
			PrefsUtils.putBoolean(AppUtil.getUserId(this) + "_" + activityId,
					true, this);
			finish();
			break;
		default:
			break;
		}

	}
}
