package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public class BannerWebviewActivity extends BaseActivity {
	String bannerUrl;
	private WebView webView;
	private RelativeLayout backLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.banner_webview);
		Intent intent = getIntent();
		// getExtras returns null when the intent carries no extras, and the next line dereferences
		// it.
		Bundle bundle = intent.getExtras();//获得连接URL
		bannerUrl = bundle.getString("bannerUrl","www.banner.example");
		webView = (WebView) findViewById(R.id.webview);
		webView.setDownloadListener(new AppDownloadListener(this));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		//缩放操作
		settings.setBuiltInZoomControls(true); //支持缩放
		if(bannerUrl != null && (bannerUrl.startsWith("http://") || bannerUrl.startsWith("https://"))){
			webView.loadUrl(bannerUrl);
		}else{
			webView.loadUrl("http://"+bannerUrl);
		}
		webView.setWebViewClient(new BannerWebViewClient(this));
		backLayout = (RelativeLayout) findViewById(R.id.close_btn_layout);
		backLayout.setOnClickListener(new BannerWebviewCloseListener(this));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with page history goes back one page and consumes the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back with no history closes the activity directly instead of passing the key on.
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
