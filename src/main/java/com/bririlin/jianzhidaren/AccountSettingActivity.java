/*
 * Account settings screen with three click targets handled by one onClick switch on view id. Back
 * closes the screen and the password row always opens ModifyPwdActivity. The phone row opens
 * EditPhoneActivity only when the "jrdr.setting" preferences hold both a user id and a remembered
 * phone number; otherwise it shows a login prompt.
 */
package com.bririlin.jianzhidaren;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririlin.setting.EditPhoneActivity;

/**
 * <p>
 * Description: 账户信息设置:更改密码和手机号
 * </p>
 */
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {
      private TextView backButton;
      //账号绑定的手机号
      private LinearLayout phoneLayout;
      private LinearLayout passwordLayout;
      private SharedPreferences settings;
      
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_setting);
		// Private preferences file from which the login state is read on each phone-row click.
		settings = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		backButton = (TextView) findViewById(R.id.back_btn);
		phoneLayout = (LinearLayout) findViewById(R.id.set_telenumber);
		passwordLayout = (LinearLayout) findViewById(R.id.eid_modify_password);
		backButton.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
	    Intent intent = null; 
	    String userId = null;
	    String phone = null;
		switch (v.getId()) {
		case  R.id.back_btn:
			finish();
			break;
		case  R.id.set_telenumber:
			//判断用户是否已登录
			userId= settings.getString("userId", "");
			// Missing keys come back as the "" default, so a user who never logged in fails the
			// check below.
			phone = settings.getString("remember_tele", "");
			// Both values must be non-empty. A stored userId with an empty remember_tele still
			// gets the login prompt.
			if(userId!=null && !"".equals(userId)&&phone!=null && !"".equals(phone)){
			  intent = new Intent(this, EditPhoneActivity.class);
			  startActivity(intent);
			}else{
			  showToast("请先登录");
			}
			break;
		case  R.id.eid_modify_password:
			// No login check is made before opening the password screen.
			intent = new Intent(this, ModifyPwdActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
