/*
 * Welcome overlay whose close area passes clicks to a listener built with this activity; Back is
 * ignored, so the overlay stays until that area is tapped.
 */
package com.bririlin.jianzhidaren;

import android.os.Bundle;
import android.widget.LinearLayout;

public class MsgFragmentWelcomeActivity extends BaseActivity {
	
	private LinearLayout welcomeLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_fragment_welcome);
		
		welcomeLayout = (LinearLayout) findViewById(R.id.fragment_welcome_close);
		welcomeLayout.setOnClickListener(new MsgWelcomeCloseListener(this));
	}
	
	@Override
	public void onBackPressed() { }
}
