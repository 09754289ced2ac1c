/*
 * Entry screen for real-name verification: the auth button opens AuthenticationUserActivity2 and
 * the back area finishes. The intro layout is registered with the same listener, but onClick has
 * no case for it. A static reference to the live instance is kept from onCreate until onDestroy.
 */
package com.bririlin.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class CertificationAutherActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout backLayout;
	/**
	 * Points at the running screen between onCreate and onDestroy, and is null otherwise.
	 */
	public static CertificationAutherActivity instance;
	private RelativeLayout introLayout;
	private Button authButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certification_auther);
		instance = this;

		initViews();
		bindListeners();

	}

	private void initViews() {
		introLayout = (RelativeLayout) findViewById(R.id.know_more_authabout_auth);
		backLayout = (RelativeLayout) findViewById(R.id.authentiaction_back_layout);
		authButton = (Button) findViewById(R.id.authentication_auth_button);
	}

	private void bindListeners() {
		introLayout.setOnClickListener(this);
		authButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared so the static field does not keep a destroyed activity reachable.
		instance = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.authentication_auth_button:
			startActivityByClass(AuthenticationUserActivity2.class);
			break;

		case R.id.authentiaction_back_layout:
			finish();
			break;
		}
	}

}
