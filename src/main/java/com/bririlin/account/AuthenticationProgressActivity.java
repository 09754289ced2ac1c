/*
 * Shows the user's submitted identity verification. On create it posts the login parameters to the
 * certification-info endpoint behind a wait indicator. showCertificationStatus fills in the name,
 * a masked ID number and a status that depends on the certification code: codes 1, 2 and 3 each
 * set their own icon, title and text, and only code 3 shows the action button. That button opens
 * AuthenticationUserActivity2, and tapping the root layout closes the screen. A static instance
 * field points at the live activity between onCreate and onDestroy.
 */
package com.bririlin.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallano.model.IdentityVerification;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

/**
 *
 * 展示已提交的认证结果
 *
 */

public class AuthenticationProgressActivity extends BaseActivity implements View.OnClickListener {

	private TextView statusTitle;
	private Button actionButton;
	private TextView nameView, idView;
	private ImageView statusIcon;
	private TextView statusDesc;
	private RelativeLayout rootLayout;

	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever no instance of this screen
	 * is alive.
	 */
	public static AuthenticationProgressActivity instance;
	/**
	 * Messages sent to this handler go to an AuthenticationProgressCallback that holds this
	 * activity.
	 */
	Handler handler = new Handler(new AuthenticationProgressCallback(this));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authentication_progress);
		instance = this;
		findViews();
		bindListeners();
		requestCertificationStatus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	final void showCertificationStatus(IdentityVerification info) {
		nameView.setText(info.getName());
		String idStr = info.getIdentity();
		// Only 15- and 18-character numbers are masked, and each keeps its first and last
		// characters with asterisks between. For example, 18 characters become 1 + 16 asterisks +
		// 1, so the length stays 18. A null or other-length value is shown as it is.
		if(idStr != null) {
			if(idStr.length() == 15) {
				idStr = idStr.substring(0, 1) + "*************" + idStr.substring(14);
			} else if(idStr.length() == 18) {
				idStr = idStr.substring(0, 1) + "****************" + idStr.substring(17);
			}
		}
		idView.setText(idStr);
		// Any code other than 1, 2 or 3 leaves the status views as the layout defines them, and
		// the action button keeps its layout visibility.
		switch (info.getCertification()) {
			case 1:
				statusTitle.setText("待审核");
				statusDesc.setText("您已上传资料，等待身份认证");
				statusIcon.setImageResource(R.drawable.icon_status_checking);
				actionButton.setVisibility(View.GONE);
				break;
			case 2:
				statusIcon.setImageResource(R.drawable.icon_status_success);
				statusDesc.setText("恭喜您已经认证成功");
				statusTitle.setText("审核通过");
				actionButton.setVisibility(View.GONE);
				break;
			case 3:
				statusIcon.setImageResource(R.drawable.icon_status_failed);
				statusDesc.setText("认证失败，请检查您提交的资料");
				statusTitle.setText("审核失败");
				actionButton.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	public void requestCertificationStatus() {
		showWait(true);
		FormParams param = AppUtil.buildLoginParams(this);
		RequestHelper.post(ApiUrls.CERTIFICATION_INFO, this, param, new AuthProgressResponseListener(this));
	}

	private void findViews() {
		rootLayout = (RelativeLayout) findViewById(R.id.authen_wrapper);
		statusIcon = (ImageView) findViewById(R.id.authen_icon);
		statusDesc = (TextView) findViewById(R.id.authen_prompt);
		nameView = (TextView) findViewById(R.id.authen_name);
		idView = (TextView) findViewById(R.id.authen_id);
		statusTitle = (TextView) findViewById(R.id.dialog_title);
		actionButton = (Button) findViewById(R.id.btn_submit);
	}

	private void bindListeners() {
		actionButton.setOnClickListener(this);
		rootLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_submit:
				startActivityByClass(AuthenticationUserActivity2.class);
				break;
			case R.id.authen_wrapper:
				finish();
				break;
		}
	}
}
