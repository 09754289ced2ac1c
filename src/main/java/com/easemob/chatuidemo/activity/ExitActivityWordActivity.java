/*
 * Collects a short message and sends it in two server steps. The first step posts the group id to
 * look up an activity id, and the second posts that id with the message to the exit endpoint. The
 * flow runs check() → getActivityId() → exitGroup(). On a success status the screen returns
 * RESULT_OK and closes, which lets the caller close too. A text watcher keeps a live character
 * count beside the input.
 */
package com.easemob.chatuidemo.activity;

import com.bririlin.jianzhidaren.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.rallano.model.ActivityIdResponse;
import com.rallano.model.StatusResponse;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestCallback;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;

public class ExitActivityWordActivity extends BaseActivity implements
		OnClickListener {
	private RelativeLayout back_rl;
	private EditText input_et;
	private Button btn_exit_grp;
	/**
	 * Read once in onCreate from the "group_id" extra; while it is null both request methods
	 * return before showing the wait dialog or sending anything.
	 */
	private String group_id;
	/**
	 * Shows the running count written by the text watcher, in the form "length/40".
	 */
	TextView tips_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_activity_word);
		group_id=getIntent().getStringExtra("group_id");
		initView();
		addListener();

	}

	private void initView() {
		back_rl = (RelativeLayout) findViewById(R.id.back_rl);
		input_et = (EditText) findViewById(R.id.input_et);
		tips_tv=(TextView) findViewById(R.id.tips_tv);
		btn_exit_grp = (Button) findViewById(R.id.btn_exit_grp);
	}

	private void addListener() {
		btn_exit_grp.setOnClickListener(this);
		back_rl.setOnClickListener(this);
		input_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				// The count uses the untrimmed text, so "ab " shows "3/40"; the 40 is fixed label
				// text and nothing here cuts the input.
				tips_tv.setText(""+content.length()+"/40");

			}
		});

	}

	/**
	 * 表单检验
	 */
	private boolean check() {
		// Trimming makes whitespace-only input count as empty, so "   " is rejected with a toast
		// just like "".
		String input = input_et.getText().toString().trim();

		if (input == null || input.equals("")) {
			showToast("请输入留言");
			return false;
		}
		return true;
	}

	/**
	 * 获取申请活动的id,是调用退场接口的参数
	 */
	private void getActivityId() {
		if (group_id==null) {
			return;
		}
		// Each callback below clears the wait dialog first, so it is hidden on both success and
		// network failure.
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(ExitActivityWordActivity.this);
		params.addParam("group_id", group_id);

		RequestHelper.post(ApiUrls.GET_ACTIVITY_ID, ExitActivityWordActivity.this, params,
				new RequestCallback() {

			@Override
			public void requestSuccess(String result) {
				showWait(false);
				ActivityIdResponse response = new Gson().fromJson(result,
						ActivityIdResponse.class);
				// Only status 1 goes on to the second request, passing the activity id from the
				// response data; any other status just shows the server's message.
				if (response.getStatus() == 1) {
					exitGroup(response.getData().getActivity_id());
				} else {
					showToast(response.getMsg());
				}
			}

			@Override
			public void requestError(VolleyError error) {
				error.printStackTrace();
				showWait(false);
				showToast("通讯失败，请检查网络");
			}

				});
	}

	/**
	 * 退出群组
	 * 
	 * @param id 活动id
	 */
	final void exitGroup(int id) {
		// A fast repeat click drops the call silently; the wait dialog from the first step is
		// already hidden at this point.
		if (AppUtil.isFastClick()) {
			return;
		}
		if (group_id==null) {
			return;
		}
			showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		params.addParam("activity_id", String.valueOf(id));
		// The message is read and trimmed again at send time, so it is whatever the field holds
		// when the first response arrives.
		params.addParam("message", input_et.getText().toString().trim());

		RequestHelper.post(ApiUrls.EXIT_ACTIVITY, this, params,
				new RequestCallback() {

					@Override
					public void requestSuccess(String result) {
						showWait(false);
						StatusResponse response = new Gson().fromJson(result,
								StatusResponse.class);
						if (response.getStatus() == 1) {
							// RESULT_OK is what GroupDetailsActivity2 checks for its EXIT_GROUP
							// request, so that screen closes as well.
							setResult(RESULT_OK);
							ExitActivityWordActivity.this.finish();
						} else {
							showToast(response.getMsg());
						}
					}

					@Override
					public void requestError(VolleyError error) {
						error.printStackTrace();
						showWait(false);
						showToast("通讯失败，请检查网络");
					}

				});
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back_rl:
			finish();
			break;
		case R.id.btn_exit_grp:
			// Validation runs before any network call, so an empty message never reaches the
			// server.
			if (check()) {
				getActivityId();
			}
			break;

		default:
			break;
		}

	}

}
