/*
 * Runs a top-up in steps. checkInput turns the checked radio button into chargeMoney, submitOrder
 * posts to the order endpoint, and pay builds the order string from outTradeNo and chargeMoney and
 * runs PayRunnable on a new thread. The two radio groups act as one choice through a shared
 * listener guarded by clearingCheck. The log list is loaded on create into chargeLogs, which backs
 * logAdapter, and showChargeLogs refreshes it.
 */
package com.bririlin.alipay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包充值: pick an amount, get an order number from the server and pay it through the billing
 * SDK; the account's earlier top-ups are listed below.
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

	RadioGroup firstRadioGroup;
	RadioGroup secondRadioGroup;
	/** Set while one group clears the other, so that clearing does not echo back. */
	boolean clearingCheck = false;

	/**
	 * The stored "userId", or empty when absent, sent as company_id for the logs.
	 */
	String companyId;
	/**
	 * Set by checkInput. pay reads it as total_fee, so it must be set first.
	 */
	int chargeMoney;
	/**
	 * pay sends this as out_trade_no, so it must hold the current order's number before pay runs.
	 */
	int outTradeNo;

	/**
	 * Backs logAdapter by reference, so filling this list and then calling showChargeLogs updates
	 * the screen.
	 */
	List<String> chargeLogs = new ArrayList<String>();
	private ArrayAdapter<String> logAdapter;

	Handler payHandler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_recharge);
		companyId = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE).getString("userId", "");

		firstRadioGroup = (RadioGroup) findViewById(R.id.recharge_group_1);
		secondRadioGroup = (RadioGroup) findViewById(R.id.recharge_group_2);
		// One listener serves both groups, so checking a button in either group can clear the
		// other.
		RadioGroupExclusiveListener exclusive = new RadioGroupExclusiveListener(this);
		firstRadioGroup.setOnCheckedChangeListener(exclusive);
		secondRadioGroup.setOnCheckedChangeListener(exclusive);

		((Button) findViewById(R.id.recharge_submit)).setOnClickListener(new SubmitClickListener(this));
		((RelativeLayout) findViewById(R.id.back_layout)).setOnClickListener(this);

		logAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, chargeLogs);
		((ListView) findViewById(R.id.recharge_log_list)).setAdapter(logAdapter);
		loadChargeLogs();
	}

	private void loadChargeLogs() {
		showWait(true);
		// An empty companyId still sends the request, as "?company_id=".
		StringRequest request = new StringRequest(Request.Method.GET,
				ApiUrls.CHARGE_LOG_URL + "?company_id=" + companyId,
				new ChargeLogResponseListener(this), new ChargeLogErrorListener(this));
		queue.add(request);
		// The timeout is timeoutSeconds converted to milliseconds, with one retry and a backoff
		// multiplier of 1.0.
		request.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1, 1.0f));
	}

	final void showChargeLogs() {
		logAdapter.notifyDataSetChanged();
	}

	/** An amount must be picked; its value is taken from the checked button. */
	final boolean checkInput() {
		int checkedId = firstRadioGroup.getCheckedRadioButtonId();
		// -1 means the first group has nothing checked, so the second group is asked.
		if (checkedId == -1) {
			checkedId = secondRadioGroup.getCheckedRadioButtonId();
		}
		switch (checkedId) {
		// With recharge_200 checked in either group, chargeMoney becomes 200 and the submit can go
		// on.
		case R.id.recharge_50:
			chargeMoney = 50;
			return true;
		case R.id.recharge_100:
			chargeMoney = 100;
			return true;
		case R.id.recharge_200:
			chargeMoney = 200;
			return true;
		case R.id.recharge_500:
			chargeMoney = 500;
			return true;
		// When nothing is checked, a toast is shown, false is returned, and chargeMoney keeps its
		// old value.
		default:
			showToast("\u8bf7\u9009\u62e9\u5145\u503c\u91d1\u989d");
			return false;
		}
	}

	final void submitOrder() {
		showWait(true);
		StringRequest request = new ChargeParamsRequest(this, Request.Method.POST, ApiUrls.RECHARGE_ORDER_URL,
				new OrderNumberResponseListener(this), new OrderNumberErrorListener(this));
		queue.add(request);
		request.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1, 1.0f));
	}

	/** Pays the order just numbered; the SDK's answer comes back to payHandler. */
	final void pay() {
		// outTradeNo 123 and chargeMoney 50 give out_trade_no="123"&subject="..."&total_fee="50",
		// with each value in quotes.
		String orderInfo = "out_trade_no=\"" + outTradeNo + "\"&subject=\"\u94b1\u5305\u5145\u503c\"&total_fee=\""
				+ chargeMoney + "\"";
		// A separate thread keeps the payment call off the UI thread.
		new Thread(new PayRunnable(this, orderInfo)).start();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_layout) {
			finish();
		}
	}
}
