/*
 * Agreement screen that shows the bundled agreement.html asset in a WebView with JavaScript
 * enabled and both scrollbars hidden. The back control's behaviour comes from
 * AgreementCloseListener.
 */
package com.bririlin.jianzhidaren;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * <p>
 * Description: 网络协议界面
 * </p>
 */
public class AgreementActivity extends BaseActivity {
	private TextView backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agreement);
		backButton = (TextView) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new AgreementCloseListener(this));
		/*----加载网络协议-----*/
		WebView webView = (WebView) findViewById(R.id.agreement_view);
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);   
		webView.requestFocus();
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		// Loads from the APK's assets folder, so no network is needed.
		webView.loadUrl("file:///android_asset/agreement.html");
	}
}
