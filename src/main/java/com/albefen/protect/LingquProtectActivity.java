/*
 * Shows an insurance item for a group and lets the current user submit for it. onCreate reads
 * groupId from the intent and userId from the "jrdr.setting" preferences, then initViews binds the
 * views and starts a status request. Submitting posts the same two ids plus activityInsuranceId.
 * Each request passes a callback built with this activity. handleResponse turns a reply's status
 * and msg into one of two dialogs. The header and content rows open the help, content and terms
 * screens.
 */
package com.albefen.protect;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

import org.json.JSONException;
import org.json.JSONObject;

public class LingquProtectActivity extends BaseActivity implements View.OnClickListener {

	private TextView termsView;
    private Button submitButton;
    private RelativeLayout backLayout;
    
    private ImageView helpIcon;
    private RelativeLayout contentLayout;
    TextView statusText;
    String pendingText = "";
    /**
     * Package-visible and never assigned in this class. Its decimal form is sent as
     * activity_insurance_id on submit, so the default 0 is sent as "0".
     */
    int activityInsuranceId;
    
    private String userId,groupId;
	private SharedPreferences settings;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protect_item_detail);
		groupId=getIntent().getStringExtra("groupId");
		settings=getSharedPreferences("jrdr.setting", MODE_PRIVATE);
		// Falls back to an empty string when no user id has been saved. Both requests still send
		// that value as user_id.
		userId=settings.getString("userId", "");
		initViews();
	}

	private void initViews() {
		backLayout=(RelativeLayout)findViewById(R.id.left);
		backLayout.setOnClickListener(this);
		
		helpIcon=(ImageView)findViewById(R.id.right);
    	helpIcon.setOnClickListener(this);
    	
    	contentLayout=(RelativeLayout) findViewById(R.id.content);
    	contentLayout.setOnClickListener(this);
    	
    	statusText=(TextView) findViewById(R.id.status);
    	termsView=(TextView) findViewById(R.id.terms);
    	termsView.setOnClickListener(this);
    	submitButton=(Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        
		// The status request is issued last, after every view above has been bound.
		loadStatus();
	}
	
	private void loadStatus() {
		//加载 投保情况
		Map<String, String> params=new HashMap<String, String>();
        params.put("user_id",userId);
        params.put("group_id",groupId);
        ProtectRequestSender sender=new ProtectRequestSender();
        sender.post(ApiUrls.protectStatusUrl, params, RequestManager.getInstance().getRequestQueue(), new LingquProtectDateCallback(this));
	}

	private void submitInsurance() {
		Map<String, String> params=new HashMap<String, String>();
        params.put("user_id",userId);
        params.put("group_id",groupId);
        params.put("activity_insurance_id",String.valueOf(activityInsuranceId));
        ProtectRequestSender sender=new ProtectRequestSender();
        sender.post(ApiUrls.protectSubmitUrl, params, RequestManager.getInstance().getRequestQueue(), new LingquProtectSubmitCallback(this));
	}

	/**
	 * Status 3 opens the dialog that offers real-name verification, and any other value opens the
	 * plain notice. If status or msg is missing or can't be read as the needed type, the
	 * JSONException is printed and no dialog is shown.
	 */
	void handleResponse(JSONObject json){
        try {
        	int status=json.getInt("status");
			String msg=json.getString("msg");
			if(status==3){
				showAlertDialog(msg);
			}else{
				showInfoDialog(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
	
    //提示去实名认证的对话框
    public void showAlertDialog(String msg){
    	DialogBuilder Builder=new DialogBuilder(this);
    	Builder.setMessage(msg);
    	Builder.setTitle("温馨提示");
    	Builder.setPositiveButton("去实名认证", new AuthConfirmListener(this));
    	Builder.setNegativeButton("取消",new DialogDismissListener(this));
    	Builder.create().show();
    }
	
    //普通提示对话框
    public void showInfoDialog(String msg){
    	DialogBuilder Builder=new DialogBuilder(this);
    	Builder.setMessage(msg);
    	Builder.setTitle("温馨提示");
		Builder.setPositiveButton("我知道了", new LingquProtectFinishListener(this));
    	Builder.create().show();
    }
    
	@Override
	public void onClick(View v) {
		// Only the five ids registered in initViews reach this switch, and any other id is
		// ignored.
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.right:
			startActivity(new Intent(this,ProtectHelpActivity.class));
			break;
			
		case R.id.content:
			startActivity(new Intent(this,ProtectContentActivity.class));
			break;
		case R.id.terms:
			startActivity(new Intent(this,ProtectTiaoKuanActivity.class));
			break;
		case R.id.submit:
			submitInsurance();
			break;

		default:
			break;
		}
	}

}
