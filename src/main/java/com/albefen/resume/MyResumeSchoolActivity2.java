/*
 * A second school picker where the user can search schools or type a school and return it to the
 * caller. A search tap hides the empty hint, shows the loading view and POSTs the keyword as the
 * kw field, with the login parameters from AppUtil.buildLoginParams, to ApiUrls.SEARCH_SCHOOL.
 * SchoolResponseCallback receives the reply. The save button returns the trimmed text under the
 * extra "school" with RESULT_OK, which MyResumeWriteActivity2 reads as its REQUEST_SCHOOL result.
 * Both the title back view and the back layout finish without setting a result.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;

import java.util.ArrayList;

public class MyResumeSchoolActivity2 extends BaseActivity implements OnClickListener{
	private EditText schoolInput;
	private TextView backButton;
	private Button confirmButton;
	private ListView schoolList;
	private RelativeLayout closeLayout,searchLayout;
	private LinearLayout loadingView,emptyHint;
	MyResumeSchoolAdapter schoolAdapter;
	ArrayList<String> schoolNames=new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myresume_school);
		
		backButton=(TextView)findViewById(R.id.myresume_school_title_back);
		backButton.setOnClickListener(this);
		
		schoolInput=(EditText)findViewById(R.id.school_edit);
		loadingView=(LinearLayout)findViewById(R.id.loading_view);
		
		emptyHint=(LinearLayout)findViewById(R.id.empty_content_hint);
		
		closeLayout=(RelativeLayout)findViewById(R.id.myresume_school_back_layout);
		closeLayout.setOnClickListener(this);
		
		searchLayout=(RelativeLayout)findViewById(R.id.school_search_layout);
		searchLayout.setOnClickListener(this);
		
		confirmButton=(Button)findViewById(R.id.save);
		confirmButton.setOnClickListener(this);
		
		schoolList=(ListView)findViewById(R.id.myresume_school_list);
		
		schoolAdapter=new MyResumeSchoolAdapter(this,schoolNames);
		schoolList.setAdapter(schoolAdapter);
		schoolList.setOnItemClickListener(new SchoolItemClickListener2(this));
	}
	Handler searchHandler=new SchoolHandler2(this);
	
	
	public void searchSchool(String keyword)
	{
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		params.addParam("kw", keyword);
		RequestHelper.post(ApiUrls.SEARCH_SCHOOL, this, params, new SchoolResponseCallback(this));
	}
	
	/**
	 * Shows a toast and returns false when the trimmed input is empty, so a field of only spaces
	 * counts as empty.
	 */
	private boolean isSchoolInputValid()
	{
		if ("".equals(schoolInput.getText().toString().trim())) {
			showToast("请输入学校");
			return  false;
		}
		return true;
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myresume_school_title_back:
		case R.id.myresume_school_back_layout:
			finish();
			break;
		case R.id.school_search_layout:
			String inputString=schoolInput.getText().toString().trim();
			if (inputString!=null && !"".equals(inputString)) {
				// The empty hint is hidden and the loading view shown before the request is sent,
				// so the screen reflects the pending search.
				emptyHint.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
				searchSchool(inputString);
			}
			break;
			
		// Only valid input closes the screen. After an invalid attempt the user stays here and
		// sees the toast.
		case R.id.save:
			if (isSchoolInputValid()) {
				Intent data = new Intent().putExtra("school", schoolInput.getText().toString().trim());
				setResult(RESULT_OK, data);
				finish();
			}
			
		default:
			break;
		}
		
	}
}
