/*
 * Deposit screen whose back area finishes it and whose recharge button opens RechargeCYJActivity
 * with the boolean extra isFromGoldAuther set to true.
 */
package com.bririlin.account;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bririlin.alipay.RechargeCYJActivity;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

/**
 * 诚意金界面
 * 
 */
public class GoldAutherActivity extends BaseActivity implements OnClickListener{
	
	/**
	 * Points to the live activity from onCreate until onDestroy and is null otherwise; when two
	 * instances overlap, destroying either one clears it.
	 */
	public static GoldAutherActivity instance;
	
	private RelativeLayout backLayout;
	
	private Button rechargeButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gold_auther);
		instance=this;
		bindViews();
		setListeners();
	}
	private void bindViews() {
		backLayout = (RelativeLayout) findViewById(R.id.backLayout);
		rechargeButton = (Button) findViewById(R.id.btn_recharge_auth);
	}
	private void setListeners() {
		rechargeButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance=null;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.backLayout:
			this.finish();
			break;
		case R.id.btn_recharge_auth:
			// This bundle carries a single extra and is passed through startActivityByClass.
			Bundle data = new Bundle();
			data.putBoolean("isFromGoldAuther", true);
			startActivityByClass(RechargeCYJActivity.class, data);
			break;
		}
		
	}

}
