/*
 * Collects a suggestion and posts it. onCreate reads the stored userId and wires the close, text
 * and submit listeners; submit validates the text, locks the button and queues a POST. Replies
 * come back through RegisterResponseListener or SubmitErrorListener, and showAlertDialog picks the
 * dialog button from the title.
 */
package com.bririlin.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.ui.widget.DialogBuilder;

public class SuggestActivity extends BaseActivity {

	private SharedPreferences prefs;
	private TextView closeView;
	EditText contentEdit;
	String userId, userKey, content;
	Button submitButton;
	TextView countView;
	
	TextWatcher textWatcher = new SuggestTextWatcher(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_help_suggest);
		prefs = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		// An absent userId reads as empty, which SubmitClickListener takes as not logged in.
		userId = prefs.getString("userId", "");
		// userKey holds the suggestion URL that submit posts to.
		userKey = ApiUrls.suggestUrl;
		closeView = (TextView)findViewById(R.id.close_btn);
		closeView.setOnClickListener(new SuggestBackListener(this));
		
		countView = (TextView) findViewById(R.id.content_count);
		contentEdit = (EditText)findViewById(R.id.content_edit);
		contentEdit.addTextChangedListener(textWatcher);
		submitButton = (Button)findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}
	public void showAlertDialog(String msg, String title) {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(msg);
		builder.setTitle(title);
		// The title decides the button: the success title closes the activity on tap, and any
		// other title restores the submit button.
		if (title.equals("发送成功")) {
			builder.setPositiveButton("加油吧", new SuggestDialogListener(this, title));
		} else {
			builder.setPositiveButton("确 定", new RetryDialogListener(this));
		}
		
		builder.create().show();
	}
	
	
	public void submit() {
		content = contentEdit.getText().toString();
		if (validateInput()) {
			// The button stays unclickable until a dialog listener restores it or the screen
			// finishes.
			submitButton.setClickable(false);
			showWait(true);
			StringRequest request = new RegisterRequest(this, Request.Method.POST,
					userKey, new RegisterResponseListener(this), new SubmitErrorListener(this));
			queue.add(request);
			// Timeout is AppConfig.timeoutSeconds converted to milliseconds, with one retry and a
			// backoff multiplier of 1.
			request.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000,1, 1.0f));
		}
	}
	public boolean validateInput() {
		boolean result = true;
		// Whitespace-only text counts as empty and is rejected with a toast.
		if (content == null || content.trim().equals("")) {
			showToast("请提出您宝贵的意见");
			result = false;
		}
		return result;
	}

}
