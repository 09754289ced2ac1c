/*
 * Shows a fixed menu of four official chat entries and a back control. Each entry opens
 * ChatActivity2 with a fixed "userId" extra: "kefu", "tongzhi", "caiwu" or "dingyue". The back
 * text closes the screen.
 */
package com.easemob.chatuidemo.activity;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GuanFangActivity extends BaseActivity implements OnClickListener {

	private TextView backTv;
	private LinearLayout  kefuLayout,activityLayout, caiwuLayout, brokerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, as Android requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guanfang);
		backTv = (TextView) findViewById(R.id.tvBackList);
		backTv.setOnClickListener(this);
		kefuLayout = (LinearLayout)findViewById(R.id.kefu_chat);
		kefuLayout.setOnClickListener(this);
		activityLayout = (LinearLayout)findViewById(R.id.activity_chat);
		activityLayout.setOnClickListener(this);
		caiwuLayout = (LinearLayout)findViewById(R.id.caiwu_chat);
		caiwuLayout.setOnClickListener(this);
		brokerLayout  =(LinearLayout)findViewById(R.id.broker_chat);
		brokerLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View paramView) {
		// Each chat case differs only in the "userId" string passed to ChatActivity2; that string
		// picks which chat opens.
		switch (paramView.getId()) {
		case R.id.tvBackList:
			finish();
			break;
		case R.id.kefu_chat://打开客服页面
			Intent intent2 = new Intent(GuanFangActivity.this,ChatActivity2.class);
			intent2.putExtra("userId", "kefu");
			startActivity(intent2);
			break;
		case R.id.activity_chat:
			Intent intent3 = new Intent(GuanFangActivity.this,ChatActivity2.class);
			intent3.putExtra("userId", "tongzhi");
			startActivity(intent3);
			break;
		case R.id.caiwu_chat:
			Intent intent = new Intent(GuanFangActivity.this,ChatActivity2.class);
			intent.putExtra("userId", "caiwu");
			startActivity(intent);
			break;
		// After this case, control runs on into default, which only breaks, so nothing else
		// happens.
		case R.id.broker_chat:
			Intent intent4 = new Intent(GuanFangActivity.this,ChatActivity2.class);
			intent4.putExtra("userId", "dingyue");
			startActivity(intent4);
		default:
			break;
		}

	}
}
