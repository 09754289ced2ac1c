/*
 * Shows a web page whose address and heading come from the launching intent's "url" and "title"
 * extras. Page events go to GuidelinesWebViewClient built with this activity, and the back area
 * closes the screen through its own listener.
 */
package com.bririlin.jianzhidaren;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NoviceGuidelinesDetailActivity extends BaseActivity {
	
	private RelativeLayout backLayout;
	
	private TextView titleView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_novice_guidelines_detail);
		
		backLayout = (RelativeLayout) findViewById(R.id.novice_guidelines_detail_back_rl);
		backLayout.setOnClickListener(new NoviceGuidelinesCloseListener(this));
		
		WebView webView = (WebView) findViewById(R.id.guidelines_detail_web_view);
		// 设置支持javascript
		webView.getSettings().setJavaScriptEnabled(true);
		// 设置WebView覆写的WebViewClient
		webView.setWebViewClient(new GuidelinesWebViewClient(this));
		webView.requestFocus();
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		
		webView.loadUrl(getIntent().getStringExtra("url"));
		
		titleView = (TextView) findViewById(R.id.novice_guidelines_detail_title_tv);
		titleView.setText(getIntent().getStringExtra("title"));
		
		// Turned on once loading has been started; onCreate itself never turns it off.
		showWait(true);
	}
}
