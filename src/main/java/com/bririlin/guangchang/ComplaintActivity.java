/*
 * Lets the user file a complaint about an activity whose id comes from the intent extras. Three
 * checkboxes act as one choice: onCheckedChanged unchecks the other two whenever one becomes
 * checked, and only the third shows the free-text reason field. Tapping an option's row checks its
 * box, which sets off that same exclusion. On submit the checked option decides the comment text,
 * and submitComplaint posts it with the activity id, handing the reply to ComplaintSubmitListener.
 */
package com.bririlin.guangchang;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.DialogUtils;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;

public class ComplaintActivity extends BaseActivity implements OnClickListener,
		OnCheckedChangeListener {
	private RelativeLayout backLayout;
	private LinearLayout option1Layout;
	private CheckBox option1Box;
	private LinearLayout option2Layout;
	private CheckBox option2Box;
	private LinearLayout option3Layout;
	private LinearLayout reasonLayout;
	private CheckBox option3Box;
	private EditText reasonInput;
	private Button submitButton;
	private TextView callButton;
	/**
	 * Stays -1 when the intent has no extras or no activity_id, and is then sent as -1.
	 */
	private int activityId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complaint);
		// Views must be found before bindListeners attaches listeners to them.
		bindViews();
		readIntent();
		bindListeners();
	}

	private void readIntent() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			activityId = bundle.getInt("activity_id", -1);
		}
	}

	private void bindViews() {
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		option1Layout = (LinearLayout) findViewById(R.id.complaint_option1_layout);
		option1Box = (CheckBox) findViewById(R.id.complaint_option1_checkbox);
		option2Layout = (LinearLayout) findViewById(R.id.complaint_option2_layout);
		option2Box = (CheckBox) findViewById(R.id.complaint_option2_checkbox);
		option3Layout = (LinearLayout) findViewById(R.id.complaint_option3_layout);
		reasonLayout = (LinearLayout) findViewById(R.id.complaint_reason_layout);
		option3Box = (CheckBox) findViewById(R.id.complaint_option3_checkbox);
		reasonInput = (EditText) findViewById(R.id.complaint_reason_input);
		submitButton = (Button) findViewById(R.id.complaint_submit_bt);
		callButton = (TextView) findViewById(R.id.complaint_call_tv);
	}

	private void bindListeners() {
		callButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		option2Layout.setOnClickListener(this);
		option1Layout.setOnClickListener(this);
		option3Layout.setOnClickListener(this);
		option1Box.setOnCheckedChangeListener(this);
		option2Box.setOnCheckedChangeListener(this);
		option3Box.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		case R.id.complaint_option1_layout:
			// A row tap only ever checks its box, which fires onCheckedChanged to uncheck the
			// others; tapping the row of an option already checked does nothing.
			if (!option1Box.isChecked()) {
				option1Box.setChecked(true);
			}
			break;
		case R.id.complaint_option2_layout:
			if (!option2Box.isChecked()) {
				option2Box.setChecked(true);
			}
			break;
		case R.id.complaint_option3_layout:
			if (!option3Box.isChecked()) {
				option3Box.setChecked(true);
			}
			break;
		case R.id.complaint_call_tv:
			// Shows a confirmation dialog with a fixed phone number, passing
			// CallPhoneClickListener2 as its click listener.
			DialogUtils
					.showAlertDialog(this, "075500000000", "拨打电话", "确认", "取消",
							new CallPhoneClickListener2(this));
			break;
		case R.id.complaint_submit_bt:

			// Option 3 sends the trimmed typed reason once validateInput accepts it, options 1 and
			// 2 send fixed texts, and with no box checked the click sends nothing.
			if (option3Box.isChecked()) {
				if (validateInput()) {
					String complaintContent = reasonInput.getText().toString()
							.trim();
					submitComplaint(complaintContent);
				}
			} else if (option1Box.isChecked()) {
				submitComplaint("这个兼职是虚假骗人的");
			} else if (option2Box.isChecked()) {
				submitComplaint("兼职已招满，还未下架");
			}

			break;
		}
	}

	private boolean validateInput() {
		String reason = reasonInput.getText().toString().trim();
		// Trimming makes a reason of only spaces count as empty, which shows a toast and blocks
		// the submit.
		if (reason == null || "".equals(reason)) {
			showToast("请输入投诉理由");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Shows the wait indicator and posts the comment and activity id on top of the login
	 * parameters; nothing in this class hides the indicator.
	 */
	private void submitComplaint(String reason) {
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		params.addParam("comment", reason);
		params.addParam("activity_id", String.valueOf(activityId));
		RequestHelper.post(ApiUrls.COMPLAINT_URL, this, params,
				new ComplaintSubmitListener(this));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.complaint_option1_checkbox:
			if (isChecked) {
				if (option2Box.isChecked()) {
					option2Box.setChecked(false);
				}
				if (option3Box.isChecked()) {
					option3Box.setChecked(false);
				}
				reasonLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.complaint_option2_checkbox:
			if (isChecked) {
				if (option1Box.isChecked()) {
					option1Box.setChecked(false);
				}
				if (option3Box.isChecked()) {
					option3Box.setChecked(false);
				}
				reasonLayout.setVisibility(View.GONE);

			}
			break;
		case R.id.complaint_option3_checkbox:
			if (isChecked) {
				if (option1Box.isChecked()) {
					option1Box.setChecked(false);
				}
				if (option2Box.isChecked()) {
					option2Box.setChecked(false);
				}
				reasonLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
}
