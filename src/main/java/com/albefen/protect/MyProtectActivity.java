/*
 * Lists the current user's activity insurance items in a pull-to-refresh XListView, twenty per
 * page. onResume builds a fresh adapter and reloads from page 1. The list's refresh and load-more
 * callbacks both reach requestList, which asks ProtectApi for the page after page.pageNumber, or
 * for page 1 while page is null. Every request passes the same MyProtectCallback instance. Tapping
 * a row opens ProtectRecordActivity for that item's id.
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

import com.albefen.protect.adapter.ActivityProtectAdapter;
import com.albefen.protect.model.ProtectItem;
import com.albefen.protect.model.ProtectPage;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import me.maxwin.view.XListView;

import me.maxwin.view.XListView.IXListViewListener;

//我的活动保险
public class MyProtectActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,IXListViewListener {
    XListView listView;
    ImageView emptyIcon;
    ActivityProtectAdapter adapter;
    /**
     * Holds the last page loaded; null means nothing is loaded, so the next request asks for page
     * 1. This class only ever clears it.
     */
    ProtectPage page;
    
    private RelativeLayout backLayout;
    private ImageView helpIcon;
    
	private SharedPreferences settings;
	private String userId;
	/**
	 * Created once with the activity and reused by every list request, both refreshes and
	 * load-more.
	 */
	private DefaultCallback requestCallback=new MyProtectCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protect_lingqu_list);
		settings=getSharedPreferences("jrdr.setting", MODE_PRIVATE);
		userId=settings.getString("userId", "");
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
		// Runs on each resume, so returning from a record screen drops the old adapter and reloads
		// the list from page 1.
		setupAdapter();
	}
	
	private void setupAdapter() {
		adapter=new ActivityProtectAdapter(this);
		listView.setAdapter(adapter);
		refreshList();
	}
	
	private void setListeners() {
    	listView.setOnItemClickListener(this);
    	listView.setXListViewListener(this);
    }
	
	private void initViews() {
		listView=(XListView)findViewById(R.id.list_view);
		emptyIcon=(ImageView)findViewById(R.id.empty_icon);
	    listView.setDivider(new ColorDrawable(getResources().getColor(R.color.lingqu_line)));
	    listView.setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.division_line));
	}
	
	private void refreshList() {
		// Clearing page first makes getNextPage return 1, so a refresh always restarts the paging.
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
			// 20 is the page size. queue is not declared here, so it is inherited from
			// BaseActivity.
			api.fetchActivityPage(this, getNextPage(), 20, userId, queue, requestCallback);
		}
	}

	private int getNextPage() {
		// For example, once page 2 is stored, the next load asks for page 3.
		return page == null ? 1 : page.pageNumber+1;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Row 0 of the list is its header, so the index is shifted down by one; for example, arg2
		// 3 selects adapter item 2. The range check ignores taps on the header and on rows past
		// the data.
		int position = arg2 - 1;
        if (position >= 0 && position < adapter.getCount()) {
        	ProtectItem item=(ProtectItem)adapter.getItem(position);
        	String activityId=String.valueOf(item.id);
            // isFromChat false makes ProtectRecordActivity read activity_id rather than group_id.
            startActivity(new Intent(this,ProtectRecordActivity.class).putExtra("isFromChat", false).putExtra("activity_id", activityId));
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
