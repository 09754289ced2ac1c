/*
 * A short entry screen for writing a resume: the back view closes it, and the submit button opens
 * MyResumeWriteOneActivity.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bririlin.jianzhidaren.BaseActivity;

public class MyResumeWriteActivity extends BaseActivity implements OnClickListener{
	private TextView backButton;
	private Button submitButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android throws if it is
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_resume_write);
		
		backButton=(TextView)findViewById(R.id.myresume_school_title_back);
		backButton.setOnClickListener(this);
		submitButton=(Button)findViewById(R.id.resume_submit);
		submitButton.setOnClickListener(this);

	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myresume_school_title_back:
			finish();
			break;
		// finish() after startActivity takes this screen off the back stack, so pressing back on
		// the next screen does not return here.
		case R.id.resume_submit:
			startActivity(new Intent(this, MyResumeWriteOneActivity.class));
			finish();
			break;
		default:
			break;
		}
		
	}
}
