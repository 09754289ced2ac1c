package com.albefen.protect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class WebBrowserActivity extends BaseActivity {
	private String url;

	@ViewInject(R.id.webview)
	protected WebView webView;

	private RelativeLayout titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The layout is set and views are injected before super.onCreate, so webView is bound
		// before anything later in this method uses it.
		setContentView(R.layout.activity_browser);
		ViewUtils.inject(this);
		super.onCreate(savedInstanceState);
		readUrlExtra(getIntent());

		titleBar = (RelativeLayout) findViewById(R.id.head);
		titleBar.setOnClickListener(new WebBrowserCloseListener(this));
		setupWebView();
		openUrl();

	}

	private void openUrl() {
		if (url != null) {
			if (!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
		}
		webView.loadUrl(url);
	}

	private void readUrlExtra(Intent it) {
		this.url = it.getStringExtra("extra_url");
	}

	private void setupWebView() {
		enableWideViewport(webView);
		enableZoom(webView);
		enablePluginSettings(webView);
		// The cache is bypassed, so each load goes to the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);
		// Setting any WebViewClient keeps link navigation inside this WebView instead of handing
		// it to another app.
		WebViewClient client = new WebViewClient();
		webView.setWebViewClient(client);
		WebBrowserChromeClient webClient = new WebBrowserChromeClient(this);
		webView.setWebChromeClient(webClient);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back is always consumed here; other keys fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBackOrFinish();
			handled = true;
		}
		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	public void goBackOrFinish() {
		if (webView.canGoBack()) {
			webView.goBack();
			webView.copyBackForwardList().getCurrentItem();
		} else {
			super.finish();
		}
	}

	private void enableWideViewport(WebView webView) {
		WebSettings webViewSettings = webView.getSettings();
		webViewSettings.setUseWideViewPort(true);
		webViewSettings.setLoadWithOverviewMode(true);
	}

	private void enableZoom(WebView webView) {
		WebSettings webViewSettings = webView.getSettings();
		webViewSettings.setSupportZoom(true);
		webViewSettings.setBuiltInZoomControls(true);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void enablePluginSettings(WebView webView) {
		WebSettings webViewSettings = webView.getSettings();
		try {
			// The media setting is only called on API 17 and above. Any Error it throws is
			// printed, and setup carries on with the plugin and JavaScript settings.
			if (Build.VERSION.SDK_INT >= 17) {
				webViewSettings.setMediaPlaybackRequiresUserGesture(true);
			}
		} catch (Error e) {
			e.printStackTrace();
		}
		webViewSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webViewSettings.setJavaScriptEnabled(true);
	}

}
