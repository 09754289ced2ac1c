/*
 * Shows a notice that an account was banned for missing an activity, with the activity title taken
 * from the "title" extra. The confirm and close buttons each get a listener built with this
 * activity. A static field holds the most recently created instance.
 */
package com.bririlin.jianzhidaren;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

// 未到场被系统封号的提示页面
public class FeiJiPageActivity extends Activity {

	/**
	 * Set in onCreate and not cleared in this class.
	 */
	public static FeiJiPageActivity instance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws at runtime.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
		com.umeng.a.b_2.c(this);
		instance = this;
		setContentView(R.layout.feijipage_main);
		String title = getIntent().getStringExtra("title");
		// A missing or empty title becomes "", so the message shows empty angle brackets.
		if (title == null || title.equals("")) {

			title = "";
		}

		TextView textView = (TextView) findViewById(R.id.description);

		String str = "非常难过，您报名参加的<" + title
				+ ">,未提前通知商家，且未取消本次活动报名，被系统封号处理。";

		textView.setText(str);

		TextView accept = (TextView) findViewById(R.id.feiji_confirm);

		accept.setOnClickListener(new FeiJiPageConfirmListener(this));

		TextView close = (TextView) findViewById(R.id.feiji_close);
		close.setOnClickListener(new FeiJiPageCloseListener(this));
	}
}
