/*
 * Log-out prompt screen: tapping the cancel text closes it, and Back is ignored so it cannot be
 * dismissed with the hardware key.
 */
package com.bririlin.jianzhidaren;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class LoginOutDialogActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loginout_dialog);
		initViews();
		bindListeners();
	}
	
	private TextView cancelView;
	/**
	 * 初始化组件
	 */
	private void initViews() {
		cancelView = (TextView) findViewById(R.id.loginout_cancel_tv);
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		cancelView.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() { }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the cancel view is registered here, so any other id falls through to default and
		// does nothing.
		case R.id.loginout_cancel_tv:
			finish();
			break;

		default:
			break;
		}
	}
}
