/*
 * Shows one insurance policy. The "status" extra picks the status icon immediately, and loadDetail
 * posts user_id and user_insurance_id to the detail endpoint with a MyProtectDetailCallback built
 * from this activity. The text views and the insured-person strings are package-visible, and this
 * class itself never assigns the strings. When the insured row is tapped, they are forwarded as
 * extras. The other rows open the help, content, ProtectLicaixuzhiActivity and terms screens, or a
 * call confirmation dialog.
 */
package com.albefen.protect;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririlin.api.ApiUrls;
import com.bririlin.callback.RequestManager;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.ui.widget.DialogBuilder;

import java.util.HashMap;
import java.util.Map;

public class MyProtectDetailActivity extends BaseActivity implements View.OnClickListener{
	
	private RelativeLayout backLayout;
	private TextView termsLink;
	
	private RelativeLayout insuredLayout;
	private RelativeLayout contentLayout;
	private RelativeLayout callLayout;
	private RelativeLayout noticeLayout;
	
	private ImageView helpIcon;
	private ImageView statusIcon;
	
	TextView productName;
	TextView dateText;
	TextView amountText;
	TextView periodText;
	
	String productNameText;
	String policyNumber;
	String premium;
	
	/**
	 * Passed unchanged as the name, sex, birthday, identity and telephone extras. If any is still
	 * null, ProtecterDetailActivity shows "" for it.
	 */
	String insuredName;
	String insuredSex;
	String insuredBirthday;
	String insuredIdentity;
	String insuredTelephone;
	
	int status;
	
	private String insuranceId;
	
	private String userId;
	private SharedPreferences settings;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protect_my_detail_content);
		settings=getSharedPreferences("jrdr.setting", MODE_PRIVATE);
		userId=settings.getString("userId", "");
		
		insuranceId=getIntent().getStringExtra("user_insurance_id");
		// getInt returns 0 when the extra is missing, and 0 matches none of the icon cases below.
		status=getIntent().getExtras().getInt("status");
		initViews();
		
		// The detail request is issued only after the views are bound.
		loadDetail();
	}

	private void initViews() {
		backLayout=(RelativeLayout)findViewById(R.id.left);
    	backLayout.setOnClickListener(this);
    	
    	helpIcon=(ImageView)findViewById(R.id.right);
    	helpIcon.setOnClickListener(this);
    	
    	productName=(TextView) findViewById(R.id.insurance_content_title);
    	statusIcon=(ImageView) findViewById(R.id.insurance_status);
    	dateText=(TextView) findViewById(R.id.date);
    	amountText=(TextView) findViewById(R.id.price);
    	periodText=(TextView) findViewById(R.id.insurance_detail_period);
    	termsLink=(TextView) findViewById(R.id.textview_provision);
    	termsLink.setOnClickListener(this);
    	
    	insuredLayout=(RelativeLayout) findViewById(R.id.toubaoren);
    	insuredLayout.setOnClickListener(this);
    	noticeLayout=(RelativeLayout) findViewById(R.id.announcement);
    	noticeLayout.setOnClickListener(this);
    	callLayout=(RelativeLayout) findViewById(R.id.phone);
    	callLayout.setOnClickListener(this);
    	contentLayout=(RelativeLayout) findViewById(R.id.baozhang);
    	contentLayout.setOnClickListener(this);
    	
		// Codes 1 to 4 each select their own drawable. A missing extra (0) or any other value
		// keeps the icon from the layout.
		if(status==1){
			statusIcon.setImageResource(R.drawable.status_yes);
		}else if(status==2){
			statusIcon.setImageResource(R.drawable.status_ing);
		}else if(status==3){
			statusIcon.setImageResource(R.drawable.status_no);
		}else if(status==4){
			statusIcon.setImageResource(R.drawable.status_pend);
		}
	}

    private void loadDetail(){
    	Map<String, String> params=new HashMap<String, String>();
		params.put("user_id", userId);
		params.put("user_insurance_id", insuranceId);
        ProtectRequestSender sender=new ProtectRequestSender();
        sender.post(ApiUrls.protectDetailUrl, params, RequestManager.getInstance().getRequestQueue(), new MyProtectDetailCallback(this));
    }
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.right:
			startActivity(new Intent(this,ProtectHelpActivity.class));
			break;
			
		case R.id.toubaoren:
			startActivity(new Intent(this,ProtecterDetailActivity.class)
			.putExtra("name", insuredName)
			.putExtra("sex", insuredSex)
			.putExtra("birthday", insuredBirthday)
			.putExtra("identity", insuredIdentity)
			.putExtra("telephone", insuredTelephone));
			break;
		case R.id.announcement:
			startActivity(new Intent(this,ProtectContentActivity.class));
			break;
		case R.id.phone:
			// Only opens a confirmation dialog. The positive button's CallPhoneListener acts on
			// the user's choice.
			showCallDialog("确认拨打 400-000-0000\n这可能会产生通讯费用", "温馨提示");
			break;
			
		case R.id.baozhang:
			startActivity(new Intent(this,ProtectLicaixuzhiActivity.class));
			break;
		case R.id.textview_provision:
			startActivity(new Intent(this,ProtectTiaoKuanActivity.class));
			break;
		default:
			break;
		}
	}
	
	//拨打电话
    public void showCallDialog(String msg,String title){
    	DialogBuilder dialog=new DialogBuilder(this);
    	dialog.setMessage(msg);
    	dialog.setTitle(title);
    	dialog.setPositiveButton("呼叫", new CallPhoneListener(this));
    	dialog.setNegativeButton("取消",new DetailDismissListener(this));
    	dialog.create().show();
    }
	
}
