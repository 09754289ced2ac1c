/*
 * Shows a dialog that answers a backup request for one activity. It reads activity_id from the
 * extras; accept and refuse each post that id with the login parameters to their own endpoint, and
 * the outcome is handled by EmployBackupCallback. Close finishes with RESULT_OK, and the back key
 * is ignored.
 */
package com.bririlin.jianzhidaren;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;

public class EmployBackupDialogActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * 拒绝,接受，关闭按钮
	 */
	private TextView refuseButton, acceptButton;
	private ImageView closeButton;

	private String activityId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_empoly_backup);
		findViews();
		bindListeners();

		loadActivityId();
	}

	private void loadActivityId() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			activityId = bundle.getString("activity_id");
		}
	}

	/**
	 * Shows the wait indicator before posting. If activity_id was absent, String.valueOf(null)
	 * sends the text "null".
	 */
	private void sendActivityRequest(String url, String activityId) {
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		params.put("activity_id", String.valueOf(activityId));
		RequestHelper.post(url, this, params, new EmployBackupCallback(this));
	}

	/**
	 * Every finish, whether from close or from elsewhere, reports RESULT_OK with no data.
	 */
	@Override
	public void finish() {
		setResult(RESULT_OK);
		super.finish();
	}

	private void findViews() {
		acceptButton = (TextView) findViewById(R.id.accept);
		refuseButton = (TextView) findViewById(R.id.refuse);
		closeButton = (ImageView) findViewById(R.id.close);

	}

	private void bindListeners() {
		closeButton.setOnClickListener(this);
		acceptButton.setOnClickListener(this);
		refuseButton.setOnClickListener(this);
	}

	/**
	 * Back key is swallowed, so the dialog stays until a button leads to finish.
	 */
	@Override
	public void onBackPressed() {
		return;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.accept:
			sendActivityRequest(ApiUrls.BACKUP_ACCEPT, activityId);
			break;
		case R.id.refuse:

			sendActivityRequest(ApiUrls.BACKUP_REFUSE, activityId);
			break;
		case R.id.close:
			finish();
			break;
		default:
			break;
		}

	}
}
