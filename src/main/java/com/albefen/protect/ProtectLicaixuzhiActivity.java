/*
 * Displays a bundled HTML page from the app's assets in a WebView under a fixed title, with
 * JavaScript enabled and both scrollbars hidden. The back row closes the screen through
 * LicaixuzhiCloseListener.
 */
package com.albefen.protect;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class ProtectLicaixuzhiActivity extends BaseActivity{

	private RelativeLayout backLayout;
    
    private TextView titleText;

    private String pageUrl="file:///android_asset/protect_4.html";
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.web_view);
		super.onCreate(savedInstanceState);
		backLayout=(RelativeLayout)findViewById(R.id.left);
		backLayout.setOnClickListener(new LicaixuzhiCloseListener(this));
		
		titleText=(TextView) findViewById(R.id.title);
		titleText.setText("理赔须知");
		
		WebView webView=(WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl(pageUrl);
	}
	

}
