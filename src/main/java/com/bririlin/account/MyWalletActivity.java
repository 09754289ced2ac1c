package com.bririlin.account;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririlin.alipay.RechargeActivity;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.PrefsUtils;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

/**
 * 我的钱包: the holder's name and certification (extras "name" and "renzheng" from the user
 * centre), with the way to top up and to the earnest money.
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_wallet);

		TextView nameView = (TextView) findViewById(R.id.wallet_name);
		TextView certificationView = (TextView) findViewById(R.id.wallet_certification);
		// A missing extra gives null, and the name view shows empty.
		nameView.setText(getIntent().getStringExtra("name"));
		// 2 is the certified state, as the resume screen reads it.
		if (getIntent().getIntExtra("renzheng", 0) == 2) {
			// A missing extra defaults to 0, so it shows as not certified.
			certificationView.setText("\u5df2\u5b9e\u540d\u8ba4\u8bc1");
		} else {
			certificationView.setText("\u672a\u5b9e\u540d\u8ba4\u8bc1");
		}

		((RelativeLayout) findViewById(R.id.back_layout)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.wallet_recharge_layout)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.wallet_gold_layout)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		case R.id.wallet_recharge_layout:
			startActivityByClass(RechargeActivity.class);
			break;
		case R.id.wallet_gold_layout:
			// The per-user flag set once the earnest money is paid.
			if (PrefsUtils.getInt2("jrdr.setting", AppUtil.getUserId(this) + "earnest_money", this, 0) == 1) {
				startActivityByClass(GoldAutherCompleteActivity.class);
			} else {
				startActivityByClass(GoldAutherActivity.class);
			}
			break;
		}
	}
}
