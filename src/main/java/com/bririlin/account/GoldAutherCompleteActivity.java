/*
 * Screen shown once the deposit has been submitted: the fetch row opens FetchGoldAutherActivity
 * and the back area finishes this one. The static instance field holds the live activity, set at
 * the end of onCreate and cleared in onDestroy.
 */
package com.bririlin.account;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

/**
 * 诚意金已提交
 * 
 */
public class GoldAutherCompleteActivity extends BaseActivity implements OnClickListener{
	public static GoldAutherCompleteActivity instance;
	private RelativeLayout fetchLayout;
	private RelativeLayout backLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gold_auther_complete);
		bindViews();
		setListeners();
		instance=this;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance=null;
	}
	private void bindViews() {
		// Here this id is a RelativeLayout, while FetchGoldAutherActivity casts the same id to a
		// Button in its own layout.
		fetchLayout=(RelativeLayout) findViewById(R.id.btn_get_auth_immediately);
		backLayout=(RelativeLayout) findViewById(R.id.backLayout);
	}
	private void setListeners() {
		fetchLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.backLayout:
			this.finish();
			break;
		case R.id.btn_get_auth_immediately:
			startActivityByClass(FetchGoldAutherActivity.class);
			break;
		}
		
	}
}
