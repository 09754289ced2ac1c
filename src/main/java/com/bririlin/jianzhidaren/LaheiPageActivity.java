/*
 * Screen with two buttons whose clicks go to separate listener classes, each given this activity;
 * it also keeps itself in a static field so other code can reach the live instance.
 */
package com.bririlin.jianzhidaren;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

public class LaheiPageActivity extends Activity {
	SharedPreferences preferences;
	public static LaheiPageActivity instance = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		com.umeng.a.b_2.c(this);
		// Overwritten on every create, so it points at the most recently created instance; nothing
		// here clears it.
		instance = this;
		setContentView(R.layout.activity_laheipage);
		preferences = getSharedPreferences("jrdr.setting", 0);

		
		Button laheiFirstBtn = (Button) findViewById(R.id.laheiFirstBtn);
		laheiFirstBtn.setOnClickListener(new LaheiPageFirstListener(this));
		
		Button logoutBtn = (Button) findViewById(R.id.logoutBtn);
		logoutBtn.setOnClickListener(new LogoutClickListener(LaheiPageActivity.this));
		
	}

}
