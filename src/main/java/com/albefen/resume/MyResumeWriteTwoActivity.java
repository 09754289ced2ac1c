/*
 * Resume step that gathers typed languages, a bust/waist/hip string picked from three wheels in a
 * dialog, and a health-certificate checkbox. onClick sends each tap to back, the measurement row
 * or next. Next copies birthday, height, degree and school from the incoming intent, adds this
 * screen's three values and starts the third step. regions is filled once in onCreate, and every
 * wheel's adapter reads that same array.
 */
package com.albefen.resume;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albefen.ui.ArrayWheelAdapter;
import com.albefen.ui.WheelView;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

/**
 * Second step of the resume form: personal strengths (languages, measurements, health
 * certificate). Passes them with the first step's extras on to MyResumeWriteThreeActivity.
 */
public class MyResumeWriteTwoActivity extends BaseActivity implements View.OnClickListener {

	/** Set in onCreate and cleared in onDestroy; the wizard's last step finishes it. */
	public static MyResumeWriteTwoActivity instance = null;

	/** Values (cm) of each of the three measurement wheels. */
	public String[] regions;

	private TextView bbhText;
	private EditText languageInput;
	private CheckBox healthCheck;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_resume_write_two);
		// Set before the views are bound; onDestroy resets it to null, so the static field holds a
		// screen only while that screen lives.
		instance = this;

		// 71 entries, where index i holds 50 + i, so the wheels run from "50" to "120" cm; for
		// example, index 20 is "70".
		regions = new String[71];
		for (int i = 0; i < regions.length; i++) {
			regions[i] = String.valueOf(50 + i);
		}

		bbhText = (TextView) findViewById(R.id.text_bbh);
		languageInput = (EditText) findViewById(R.id.language_input);
		healthCheck = (CheckBox) findViewById(R.id.health_check);
		((LinearLayout) findViewById(R.id.row_bbh)).setOnClickListener(this);
		((TextView) findViewById(R.id.back_button)).setOnClickListener(this);
		((Button) findViewById(R.id.next_button)).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	/** Three wheels over the same values: bust, waist, hip. */
	private void showBbhDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle("\u8bf7\u9009\u62e9\u4e09\u56f4(cm)");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		WheelView first = createWheel(layout);
		WheelView second = createWheel(layout);
		WheelView third = createWheel(layout);
		// The confirm listener gets all three wheels and the target text view, so it reads the
		// wheels' current items only when pressed.
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "\u786e\u5b9a",
				new RegionPickConfirmListener(this, bbhText, first, second, third));
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "\u53d6\u6d88", new DialogDismissListener(this));
		dialog.setView(layout);
		dialog.show();
	}

	private WheelView createWheel(LinearLayout parent) {
		WheelView wheel = new WheelView(this);
		// Five rows are shown, and the wheel is cyclic, so scrolling past "120" wraps back to
		// "50".
		wheel.setVisibleItems(5);
		wheel.setCyclic(true);
		wheel.setAdapter(new ArrayWheelAdapter<String>(regions));
		// Width 0 with weight 1 on each wheel splits the dialog row equally among the three.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1.0f;
		parent.addView(wheel, params);
		return wheel;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.row_bbh:
			showBbhDialog();
			break;
		case R.id.next_button:
			Intent intent = new Intent(this, MyResumeWriteThreeActivity.class);
			intent.putExtra("birthday", getIntent().getStringExtra("birthday"));
			intent.putExtra("height", getIntent().getStringExtra("height"));
			intent.putExtra("degree", getIntent().getStringExtra("degree"));
			intent.putExtra("school", getIntent().getStringExtra("school"));
			intent.putExtra("language", languageInput.getText().toString().trim());
			// bbh is sent as whatever text the row shows at that moment; nothing here checks that
			// a choice was made.
			intent.putExtra("bbh", bbhText.getText().toString());
			// health_record travels as an int extra, 1 when checked and 0 otherwise, not as a
			// boolean.
			intent.putExtra("health_record", healthCheck.isChecked() ? 1 : 0);
			startActivity(intent);
			break;
		}
	}
}
