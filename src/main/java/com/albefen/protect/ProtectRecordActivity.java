/*
 * Lists insurance records twenty per page in a pull-to-refresh XListView, filtered either by a
 * group or by an activity. The boolean isFromChat extra decides whether onCreate reads group_id or
 * activity_id. requestList passes that flag and the chosen id to ProtectApi.fetchInsurancePage.
 * onResume rebuilds the adapter and reloads from page 1. Refresh and load-more reuse the same
 * request path and one ProtectRecordCallback. Tapping a record opens MyProtectDetailActivity with
 * its id and status.
 */
package com.albefen.protect;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albefen.protect.adapter.ProtectRecordAdapter;
import com.albefen.protect.model.ProtectRecord;
import com.albefen.protect.model.InsurancePage;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import me.maxwin.view.XListView;

import me.maxwin.view.XListView.IXListViewListener;

//投保记录
public class ProtectRecordActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,IXListViewListener {
    XListView listView;
    ImageView emptyIcon;
    TextView emptyText;
    TextView footerText;
    ProtectRecordAdapter adapter;
    /**
     * Null means no page is loaded, so the next request asks for page 1. This class only ever
     * clears it.
     */
    InsurancePage page;
    
    private RelativeLayout backLayout;
    private ImageView helpIcon;

    private boolean isFromChat;
    /**
     * Only the id matching isFromChat is read from the extras; the other stays null.
     */
    private String groupId,activityId;
    
	private SharedPreferences settings;
	private String userId;
	
	private DefaultCallback requestCallback=new ProtectRecordCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protect_record_list);
		settings=getSharedPreferences("jrdr.setting", MODE_PRIVATE);
		userId=settings.getString("userId", "");
		// A missing flag counts as false, which selects the activity branch.
		isFromChat=getIntent().getBooleanExtra("isFromChat", false);
		if(isFromChat){
			groupId=getIntent().getExtras().getString("group_id");
		}else{
			activityId=getIntent().getExtras().getString("activity_id");
		}
		initViews();
		setListeners();
		
		backLayout=(RelativeLayout)findViewById(R.id.left);
    	backLayout.setOnClickListener(this);
    	
    	helpIcon=(ImageView)findViewById(R.id.right);
    	helpIcon.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each resume, so returning from a record's detail screen reloads the list from
		// page 1.
		setupAdapter();
	}
	
	private void setupAdapter() {
		adapter=new ProtectRecordAdapter(this);
		listView.setAdapter(adapter);
		refreshList();
	}

	private void setListeners() {
    	listView.setOnItemClickListener(this);
    	listView.setXListViewListener(this);
    }
	
	private void initViews() {
		listView=(XListView)findViewById(R.id.list_view);
		emptyIcon=(ImageView)findViewById(R.id.record_empty_icon);
		emptyText=(TextView) findViewById(R.id.text_empty);
		footerText=(TextView) findViewById(R.id.text_add);
	    listView.setDivider(new ColorDrawable(getResources().getColor(R.color.lingqu_line)));
	    listView.setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.division_line));
	}
	
	private void refreshList() {
		page = null;
		showWait(true);
		requestList();
	}
	
	private void loadMore() {
		requestList();
	}

	private void requestList() {
		// Without a saved user id, no request is sent.
		if(userId!=null&&!"".equals(userId)){
			ProtectApi api=new ProtectApi();
			// The same flag is passed along with whichever id it selected.
			if(isFromChat){
				api.fetchInsurancePage(getNextPage(), 20, userId, isFromChat, groupId, queue, requestCallback);
			}else{
				api.fetchInsurancePage(getNextPage(), 20, userId, isFromChat, activityId, queue, requestCallback);
			}
		}
	}
	
	private int getNextPage() {
		// For example, with page 3 stored, load-more asks for page 4.
		return page == null ? 1 : page.pageNumber+1;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Row 0 is the list's header, so arg2 1 maps to adapter item 0. Taps outside the adapter's
		// range are ignored.
		int position = arg2 - 1;
        if (position >= 0 && position < adapter.getCount()) {
        	ProtectRecord item=(ProtectRecord)adapter.getItem(position);
        	String user_insuranceId=item.recordId;
        	int status=item.status;
            // status is sent as an int extra, which MyProtectDetailActivity reads with getInt to
            // choose its icon.
            startActivity(new Intent(this,MyProtectDetailActivity.class).putExtra("user_insurance_id", user_insuranceId).putExtra("status", status));
        }
	}

	@Override
	public void onRefresh() {
		refreshList();
	}

	@Override
	public void onLoadMore() {
		loadMore();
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
		default:
			break;
		}
	}
	
}
