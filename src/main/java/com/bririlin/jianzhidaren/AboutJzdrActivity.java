/*
 * About screen with no title bar. It shows the installed app's version name, prefixed with "V",
 * and has a back control whose click handling is done by AboutBackClickListener.
 */
package com.bririlin.jianzhidaren;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * <p>
 * Description:关于界面
 * </p>
 */
public class AboutJzdrActivity extends BaseActivity {
	// 顶部的返回按钮
	private RelativeLayout backLayout;
	private TextView versionText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_jzdr);
		backLayout = (RelativeLayout) findViewById(R.id.close_btn_layout);
		backLayout.setOnClickListener(new AboutBackClickListener(this));
		versionText = (TextView)findViewById(R.id.version_no);
		String version = null;
		try {
			PackageManager manager = this.getPackageManager();
			// Looks up this app's own package by its literal name, so the lookup depends on that
			// string matching the installed package.
			PackageInfo info = manager.getPackageInfo("com.bririlin.jianzhidaren", 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// If the lookup failed or the version name is empty, the text is left as the layout
		// defines it; versionName "2.1" is shown as "V2.1".
		if(version != null && !"".equals(version)){
			versionText.setText("V"+version);
		}
	}

}
