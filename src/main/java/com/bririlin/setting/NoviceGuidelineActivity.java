/*
 * Shows the guideline list: it builds the list view and an adapter over a shared items list, then
 * posts the login params to the intro endpoint. GuidelineCallback later appends the reply through
 * addItems. GuidelineItemClickListener reads the same items list, so rows and clicks stay aligned.
 */
package com.bririlin.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bririlin.api.ApiUrls;
import com.bririlin.adapter.NoviceGuidelineAdapter;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model2.IntroItem;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class NoviceGuidelineActivity extends BaseActivity implements View.OnClickListener {
	
	private XListView listView;
	private RelativeLayout backLayout;
	private boolean loading = false;
	
	List<IntroItem> items;
	private NoviceGuidelineAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guideline_list);
		// initViews must come first, since configureList and the reply path both use the views,
		// items and adapter it creates.
		initViews();
		configureList();
		loadData();
	}

	private void loadData() {
		// A request is only sent while loading is false.
		if(!loading){
			showWait(true);
			FormParams params = AppUtil.buildLoginParams(this);
			RequestHelper.post(ApiUrls.introUrl, this, params, new GuidelineCallback(this));
		}
	}
	
	final void addItems(List<IntroItem> items){
		// A null or empty batch returns early without a redraw.
		if(items == null || items.isEmpty()){
			return;
		}
		this.items.addAll(items);
		adapter.notifyDataSetChanged();
	}

	private void bindListeners() {
		listView.setOnItemClickListener(new GuidelineItemClickListener(this));
	}
	
	private void initViews() {
		listView = (XListView) findViewById(R.id.list_view);
		backLayout = (RelativeLayout) findViewById(R.id.common_back_layout);
		
		items = new ArrayList<IntroItem>();
		adapter = new NoviceGuidelineAdapter(this, items);
		listView.setAdapter(adapter);
		bindListeners();
	}

	private void configureList() {
		// Pull-to-load and pull-to-refresh are off, so the single load in onCreate is the only
		// fetch.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setDivider(null);
		backLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back_layout:
			finish();
			break;
		default:
			break;
		}
	}
	
}
