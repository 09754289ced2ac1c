/*
 * Paged list of achievements with pull-to-refresh and load-more. requestPage sends the page size
 * and 1-based page number to the achievement list endpoint with a response listener built with
 * this activity, and onPageLoaded then shows the total, appends the page to the items behind the
 * adapter, sets the end-of-list flag and stops both loading indicators. Refresh restarts from page
 * 1 with an emptied list, while load-more asks for the next page.
 */
package com.bririlin.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.rallano.model.AchievementItem;
import com.bririlin.adapter.MyAchAdapter;
import com.bririlin.api.ApiUrls;
import com.bririlin.http.ApiClient;
import com.bririlin.http.RequestParams;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.util.RequestParamsFactory;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class MyAchieveActivity2 extends BaseActivity implements OnClickListener,IXListViewListener{
	static XListView listView;
	private RelativeLayout backLayout;
	private MyAchAdapter adapter;
	private ArrayList<AchievementItem> items = new ArrayList<AchievementItem>();
	private TextView totalView;
	Handler handler=new AchievementPageHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_myachieve);
		ShareSDK.initSDK(this);
		backLayout=(RelativeLayout) findViewById(R.id.backLayout);
		backLayout.setOnClickListener(this);
		totalView = (TextView) findViewById(R.id.total);
		listView = (XListView) findViewById(R.id.list);
		requestPage();
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		adapter = new MyAchAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
	}

	
	/**
	 * page is sent as pn; pageSize is fixed at 20 per request.
	 */
	int page = 1;
	int pageCount=1;
	int pageSize=20;
	private void requestPage() {

		showWait(true);
		RequestParams params = RequestParamsFactory.create(this);
		params.put("page_size", String.valueOf(pageSize));
		params.put("pn", String.valueOf(page));
		ApiClient.request(ApiUrls.ACHIEVEMENT_LIST_URL, this, params, new AchievementResponseListener(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.backLayout:
			this.finish();
			break;
		}
		
	}

	/**
	 * With null data the list is left as it is, but the total, the end flag and the indicators are
	 * still updated.
	 */
	final void onPageLoaded(int total,List<AchievementItem> data,boolean isOver) {
		totalView.setText(String.valueOf(total));
		if(data!=null){
			items.addAll(data);
			adapter.notifyDataSetChanged();
		}
		listView.setOver(isOver);
		stopLoading();
	}


	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		page=1;
		// Clearing before the request keeps the refreshed first page from being appended after the
		// old rows.
		items.clear();
		adapter.notifyDataSetChanged();
		requestPage();
	}


	@Override
	public void onLoadMore() {
		// Incremented before the request, so after page 2 has loaded the next call sends pn=3.
		page=page+1;
		requestPage();
	}
}
