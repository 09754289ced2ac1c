/*
 * Screen for taking back the deposit. The retrieve button opens a confirmation dialog whose
 * positive and negative buttons get listeners built with this activity, while the back area and
 * the close button both finish it. fetchGold is not called in this class; it starts a
 * FetchGoldAutherLoadThread built with this activity, and the handler field is also built with it.
 * onCreate reads the stored user id, then binds views and attaches listeners, in that order.
 */
package com.bririlin.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.ui.widget.DialogBuilder;

/**
 * 提取诚意金
 *
 */
public class FetchGoldAutherActivity extends BaseActivity implements OnClickListener{
	
	private RelativeLayout backLayout;
	private Button closeButton;
	SharedPreferences prefs;
	String userId;
	private Button retrieveButton;
	
	
	Handler handler=new FetchGoldAutherHandler(this);
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fetch_gold_auther);
		prefs = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		// Falls back to an empty string when no user id has been stored.
		userId = prefs.getString("userId", "");
		
		// Views must be bound before listeners are set, or setOnClickListener would run on null
		// fields.
		bindViews();
		setListeners();
	}
	private void bindViews() {
		backLayout = (RelativeLayout) findViewById(R.id.backLayout);
		retrieveButton = (Button) findViewById(R.id.btn_get_auth_immediately);
		closeButton=(Button) findViewById(R.id.btnClose);
	}
	private void setListeners() {
		retrieveButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}
	private void showConfirmDialog(String message, String title) {
		DialogBuilder dialogBuilder = new DialogBuilder(FetchGoldAutherActivity.this);
		
		dialogBuilder.setMessage(message);
		dialogBuilder.setTitle(title);
		dialogBuilder.setPositiveButton("确定取回", new FetchGoldAutherCancelListener(this));
		dialogBuilder.setNegativeButton("取消", new FetchGoldAutherDismissListener(this));
		dialogBuilder.create().show();
	}

	/**
	 * Each call starts a new thread, so two calls start two threads.
	 */
	final void fetchGold() {
		new FetchGoldAutherLoadThread(this).start();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.backLayout:
			this.finish();
			break;
		case R.id.btn_get_auth_immediately:
			showConfirmDialog("取回的诚意金系统将会自动转款至我的钱包。", "取回诚意金");
			break;
		case R.id.btnClose:
			this.finish();
		}
	}
}
