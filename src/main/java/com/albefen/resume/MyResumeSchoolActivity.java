/*
 * Lets the user type a school name and search for it on the server. onCreate binds the back and
 * search buttons and attaches an adapter that shares the schoolNames list object with this screen,
 * so whatever later fills that list shows in the ListView once the adapter is notified. A search
 * tap with non-blank input builds a POST request to ApiUrls.SEARCH_SCHOOL and adds it to the
 * inherited queue. SchoolResponseListener and SchoolErrorListener receive the reply or the error,
 * and SchoolItemClickListener handles a tapped row.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.albefen.config.AppConfig;
import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.BaseActivity;

import java.util.ArrayList;

public class MyResumeSchoolActivity extends BaseActivity implements OnClickListener{
	private String searchUrl;
	private EditText schoolInput;
	private TextView backButton,searchButton;
	private ListView schoolList;
	MyResumeSchoolAdapter schoolAdapter;
	ArrayList<String> schoolNames=new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myresume_school);
		searchUrl=ApiUrls.SEARCH_SCHOOL;
		

		backButton=(TextView)findViewById(R.id.myresume_school_title_back);
		backButton.setOnClickListener(this);
		
		schoolInput=(EditText)findViewById(R.id.school_edit);
		
		searchButton=(TextView)findViewById(R.id.school_search);
		searchButton.setOnClickListener(this);
		
		schoolList=(ListView)findViewById(R.id.myresume_school_list);
		
		schoolAdapter=new MyResumeSchoolAdapter(this,schoolNames);
		schoolList.setAdapter(schoolAdapter);
		
		schoolList.setOnItemClickListener(new SchoolItemClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	Handler responseHandler=new SchoolHandler(this);
	
	/**
	 * Calls showWait(true) before sending and hands the keyword to the request object. The retry
	 * policy turns AppConfig.REQUEST_TIMEOUT seconds into the milliseconds Volley expects and
	 * allows one retry.
	 */
	public void searchSchool(String keyword)
	{
		showWait(true);
		SchoolSearchRequest sRequest= new SchoolSearchRequest(this,Method.POST,
				searchUrl,
				new SchoolResponseListener(this),
				new SchoolErrorListener(this),keyword);
		queue.add(sRequest);
		sRequest.setRetryPolicy(new DefaultRetryPolicy(AppConfig.REQUEST_TIMEOUT*1000,1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myresume_school_title_back:
			finish();
			break;
		case R.id.school_search:
			// The input is trimmed first, so a field holding only spaces sends no request.
			String inputString=schoolInput.getText().toString().trim();
			if (inputString!=null && !"".equals(inputString)) {
				searchSchool(inputString);
			}
			break;
		default:
			break;
		}
		
	}
}
