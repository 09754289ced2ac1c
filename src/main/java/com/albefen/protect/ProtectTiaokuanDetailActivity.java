/*
 * Loads one of three bundled HTML pages in a WebView, chosen by the "index" extra, with JavaScript
 * enabled and both scrollbars hidden. The back row closes the screen through
 * TiaokuanDetailCloseListener.
 */
package com.albefen.protect;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class ProtectTiaokuanDetailActivity extends BaseActivity {
    
	private RelativeLayout backLayout;
    private int index;

    private String[] pageUrls={"file:///android_asset/protect_1.html",
                               "file:///android_asset/protect_2.html",
                               "file:///android_asset/protect_3.html"};
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.web_view);
		super.onCreate(savedInstanceState);
		// A missing index defaults to 0, the first page; for example, index 2 loads
		// protect_3.html.
		index=getIntent().getExtras().getInt("index", 0);
		backLayout=(RelativeLayout)findViewById(R.id.left);
		backLayout.setOnClickListener(new TiaokuanDetailCloseListener(this));
		WebView webView=(WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl(pageUrls[index]);
	}
	

}
