/*
 * Second registration step, where the user picks a gender. It reads the telephone, password, code
 * and name extras from the previous step. A tap on the male or female layout forwards them to
 * Activity01 with request code 111, together with the stored located city and a sex flag (1 for
 * male, 0 for female). When Activity01 returns RESULT_OK for that code, this screen finishes too.
 * The back key is consumed, so this step can only be left through a selection.
 */
package com.bririlin.jianzhidaren;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.dorvivia.carson.Activity01;

public class RegisterInfoTwoActivity extends BaseActivity implements OnClickListener {
	private RelativeLayout mMaleSelectLayout;
	private RelativeLayout mFemaleSelectLayout;
	private String phone;
	private String pwd;
	private String code;
	private String name;
	private SharedPreferences settings;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_twotel);
		settings = getSharedPreferences(
                "jrdr.setting", Context.MODE_PRIVATE);
		// The launching intent must carry extras, because getExtras() is dereferenced without a
		// null check; each missing key simply yields null.
		phone = this.getIntent().getExtras().getString("telephone");
		pwd = this.getIntent().getExtras().getString("pwd");
		code = this.getIntent().getExtras().getString("code");
		name = this.getIntent().getExtras().getString("name");
		initViews();

	}

	private void initViews() {
		mMaleSelectLayout = (RelativeLayout) findViewById(R.id.male_select_layout);
		mFemaleSelectLayout = (RelativeLayout) findViewById(R.id.female_select_layout);
		mMaleSelectLayout.setOnClickListener(this);
		mFemaleSelectLayout.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default back handling never finishes this
		// step.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyDown(keyCode, event);
	}
	
	 @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // 111 matches the request code used in onClick, so only a successful return from
	        // Activity01 closes this screen.
	        if ( resultCode == RESULT_OK && requestCode == 111) {
	        	finish();
	        } 
	    }

	@Override
	public void onClick(View v) {
		// If no city was stored under "dingweicity", the fallback text "定位失败" (location failed) is
		// forwarded as the city value.
		String city = settings.getString("dingweicity", "定位失败");
		switch (v.getId()) {
		case R.id.male_select_layout:
			Intent intent1 = new Intent(this, Activity01.class);
			intent1.putExtra("citylist_city", city);
			intent1.putExtra("telephone", phone);
			intent1.putExtra("name", name);
			intent1.putExtra("code", code);
			intent1.putExtra("pwd", pwd);
			intent1.putExtra("sex", 1);
			startActivityForResult(intent1, 111);
			break;
		case R.id.female_select_layout:
			Intent intent2 = new Intent(this, Activity01.class);
			intent2.putExtra("citylist_city", city);
			intent2.putExtra("name", name);
			intent2.putExtra("telephone", phone);
			intent2.putExtra("code", code);
			intent2.putExtra("pwd", pwd);
			intent2.putExtra("sex", 0);
			startActivityForResult(intent2, 111);
			break;
		}
	}

}
