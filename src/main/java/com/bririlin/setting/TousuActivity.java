/*
 * Shows the complaint reason passed in the extras and lets the user add a description before
 * posting both, with the activity id and the login fields, to the complaint endpoint. While the
 * request runs, the submit button stays unclickable. requestSuccess and requestError are the two
 * ways back, and each one re-enables the button before opening a result dialog. TousuTextWatcher
 * is attached to the description field as it changes.
 */
package com.bririlin.setting;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestCallback;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.ui.widget.DialogBuilder;

import org.json.JSONObject;

/**
 * Complains about a job: the reason picked on the detail screen ("content") with a description.
 */
public class TousuActivity extends BaseActivity implements View.OnClickListener, RequestCallback {

	EditText contentEdit;
	TextView countView;
	private Button submitButton;
	private String reason;
	private String activityId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tousu);
		Bundle extras = getIntent().getExtras();
		reason = extras == null ? "" : extras.getString("content", "");
		// When the extra is missing, String.valueOf turns the null into the text "null", and that
		// text is what gets posted as activity_id.
		activityId = extras == null ? "" : String.valueOf(extras.get("activity_id"));
		((TextView) findViewById(R.id.tousu_tv)).setText(reason);
		countView = (TextView) findViewById(R.id.zishu_tv);
		contentEdit = (EditText) findViewById(R.id.complaint_et);
		contentEdit.addTextChangedListener(new TousuTextWatcher(this));
		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
		findViewById(R.id.close_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.close_btn) {
			finish();
		} else if (v.getId() == R.id.submit_btn) {
			String content = contentEdit.getText().toString().trim();
			// Submission is refused only when both parts are empty: a reason with a blank
			// description passes, and so does a typed description with no reason.
			if (reason.length() == 0 && content.length() == 0) {
				showToast("请填写投诉内容");
				return;
			}
			// This blocks repeated taps from sending duplicate complaints until one of the two
			// callbacks restores the button.
			submitButton.setClickable(false);
			showWait(true);
			FormParams params = AppUtil.buildLoginParams(this);
			params.addParam("activity_id", activityId);
			params.addParam("reason", reason);
			params.addParam("content", content);
			// This activity is the RequestCallback, so the answer arrives at requestSuccess or
			// requestError below.
			RequestHelper.post(ApiUrls.COMPLAINT_URL, this, params, this);
		}
	}

	@Override
	public void requestSuccess(String body) {
		showWait(false);
		submitButton.setClickable(true);
		try {
			JSONObject json = new JSONObject(body);
			// Only status 1 counts as sent; any other status shows the server's msg, which
			// optString gives as "" when absent. Unparseable bodies and a missing status both
			// throw and land in the catch.
			if (json.getInt("status") == 1) {
				showAlertDialog("我们会尽快核实处理", "发送成功");
			} else {
				showAlertDialog(json.optString("msg"), "提交失败");
			}
		} catch (Exception e) {
			showAlertDialog("提交异常，请重试", "提交失败");
		}
	}

	@Override
	public void requestError(VolleyError error) {
		showWait(false);
		submitButton.setClickable(true);
		showAlertDialog("您的网络不够给力，再试一次吧！", "提交失败");
	}

	private void showAlertDialog(String msg, String title) {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(msg);
		builder.setTitle(title);
		builder.setPositiveButton("确 定", new TousuDialogListener(this, title));
		builder.create().show();
	}
}
