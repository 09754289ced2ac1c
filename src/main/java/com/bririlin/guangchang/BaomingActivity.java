/*
 * Shows the activity_baoming layout without a title bar; it does nothing else, and onResume only
 * calls the base class.
 */
package com.bririlin.guangchang;

import android.os.Bundle;
import android.view.Window;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class BaomingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_baoming);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
