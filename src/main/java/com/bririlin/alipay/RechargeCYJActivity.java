package com.bririlin.alipay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

/**
 * 缴纳诚意金: the 50 yuan earnest money, paid through the billing SDK or from the wallet balance.
 * The server confirms the payment before the user's flag is set.
 */
public class RechargeCYJActivity extends BaseActivity {

	CheckBox alipayOption;
	CheckBox balanceOption;
	/** The same two options, as the check listeners see them. */
	CompoundButton firstOptionButton;
	CompoundButton secondOptionButton;

	SharedPreferences preferences;
	String userId;
	String earnestMoneyUrl;
	String outTradeNo;
	/** Opened from the earnest-money screen, which closes on success. */
	boolean fromGoldAuther;

	Handler payHandler = new CyjPayResultHandler(this);
	Handler stateHandler = new CyjStateHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_recharge_cyj);
		preferences = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		// userId is "" when no user is stored in the private settings file.
		userId = preferences.getString("userId", "");
		earnestMoneyUrl = ApiUrls.EARNEST_MONEY_URL;
		// This is false unless the caller put the extra in.
		fromGoldAuther = getIntent().getBooleanExtra("isFromGoldAuther", false);

		alipayOption = (CheckBox) findViewById(R.id.cyj_alipay_check);
		balanceOption = (CheckBox) findViewById(R.id.cyj_balance_check);
		firstOptionButton = alipayOption;
		secondOptionButton = balanceOption;
		// The listeners are attached through the CompoundButton fields set just above, so those
		// fields must be assigned first.
		firstOptionButton.setOnCheckedChangeListener(new UncheckSecondOptionListener(this));
		secondOptionButton.setOnCheckedChangeListener(new UncheckFirstOptionListener(this));

		((RelativeLayout) findViewById(R.id.cyj_alipay_layout)).setOnClickListener(new FirstPayToggleListener(this));
		((RelativeLayout) findViewById(R.id.cyj_balance_layout)).setOnClickListener(new SecondPayToggleListener(this));
		((TextView) findViewById(R.id.btnClose)).setOnClickListener(new CloseClickListener(this));
		((TextView) findViewById(R.id.cyj_deposit)).setOnClickListener(new DepositClickListener(this));
		((Button) findViewById(R.id.cyj_pay_button)).setOnClickListener(new PayOrSubmitClickListener(this));
	}

	/**
	 * The argument order is message first, then title.
	 */
	final void showAlertDialog(String message, String title) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("\u786e\u5b9a", new ConfirmDialogListener(this))
				.setNegativeButton("\u53d6\u6d88", new DismissDialogListener(this)).create().show();
	}

	/** Balance payment: the server takes the money from the wallet and confirms it. */
	final void confirmPay() {
		new CyjStatusCheckThread(this).start();
	}

	/** Billing SDK payment: first an order number from the server, then pay(). */
	final void payWithAlipay() {
		new FetchOrderThread(this).start();
	}

	final void pay() {
		// This depends on outTradeNo having been set by the order fetch in payWithAlipay; pay()
		// does not check it. The subject and the fee of 50 are fixed here.
		String orderInfo = "out_trade_no=\"" + outTradeNo
				+ "\"&subject=\"\u8bda\u610f\u91d1\"&total_fee=\"50\"";
		// The payment call runs on its own thread, not on the UI thread.
		new Thread(new CyjPayRunnable(this, orderInfo)).start();
	}
}
