package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

/**
 * A notice shown as its own screen: the "msg" extra (and an optional "title") with one button
 * that closes it.
 */
public class AlertDialog extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alert_dialog);
		TextView titleView = (TextView) findViewById(R.id.title);
		TextView msgView = (TextView) findViewById(R.id.alert_message);
		Button okButton = (Button) findViewById(R.id.btn_ok);

		String title = getIntent().getStringExtra("title");
		// Without a "title" extra, the title from the layout stays.
		if (title != null)
			titleView.setText(title);
		msgView.setText(getIntent().getStringExtra("msg"));
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
