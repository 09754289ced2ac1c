/*
 * Shows a paged broker list for the city saved in preferences, posted through RequestHelper with
 * BrokerListCallback as handler. loadData sends the page, page size and city, and reloadList
 * merges each returned page into items and switches between the list and an empty-state image.
 * Pull-to-refresh restarts at page 1, load-more asks for loadedPage + 1, and a RESULT_OK return
 * for request code 100 also reloads page 1. The filter button toggles a full-screen popup.
 */
package com.bririlin.jianzhidaren;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bririlin.adapter.BrokerAdapter2;
import com.bririlin.api.ApiUrls;
import com.bririlin.model.Broker;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class BrokerListActivity2 extends BaseActivity implements OnClickListener,IXListViewListener {
	private RelativeLayout backLayout;
	private ImageView filterButton;
	/**
	 * Static, so every instance shares the one reference.
	 */
	static XListView listView;
	PopupWindow popup;
	private String city;
	private SharedPreferences prefs;
	private BrokerAdapter2 adapter;
	ArrayList<Broker> items=new ArrayList<Broker>();
	int page = 1;
	int loadedPage = 0;
	int pageSize = 10;
	boolean loading=false;

	private ImageView emptyView;
	/**
	 * Only results carrying this request code trigger a reload in onActivityResult.
	 */
	private final int requestCode = 100;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_broker_list2);
		emptyView =(ImageView) findViewById(R.id.gold_empty_view);
		prefs = getSharedPreferences("jrdr.setting",Activity.MODE_PRIVATE);
		city=prefs.getString("city", "深圳");
		backLayout=(RelativeLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(this);
		filterButton = (ImageView) findViewById( R.id.filter_button);
		filterButton.setOnClickListener(this);
		listView = (XListView) findViewById(R.id.list_view);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new BrokerListItemClickListener(this));
		adapter = new BrokerAdapter2(this, items);
		listView.setAdapter(adapter);
		loadData();
		
	}
	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		if(reqCode==requestCode&&resultCode==RESULT_OK){
			page=1;
			loadData();
		}
	}
	private void showPopup(View view){
		View contentView = LayoutInflater.from(this).inflate(R.layout.popup_menu_on_broker_activity, null);
		// Fills the screen in both directions and is centered over content_layout instead of
		// dropping under the button.
		popup = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		// 设置好参数之后再show
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setTouchInterceptor(new BrokerListTouchListener(this));
		View contentLayout=findViewById(R.id.content_layout);
		popup.showAtLocation(contentLayout, Gravity.CENTER, 0, 0);
	}
	/**
	 * Page 1 clears items even when brokers is null; a null page leaves loadedPage unchanged and
	 * does not stop the list indicators. E.g. page 1 returning null clears the list and shows the
	 * empty image.
	 */
	void reloadList(List<Broker> brokers) {
		if (page == 1) {
			items.clear();
		}
		 if (brokers != null) {
			loadedPage = page;
			items.addAll(brokers);
			adapter.notifyDataSetChanged();
			finishRefresh();
		}
		// Visibility follows the total of kept items, not just this page.
		if(items.size()>0){
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}else{
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	public void loadData(){
		if (!loading) {
			loading=true;
			showWait(true);
			FormParams params=AppUtil.buildLoginParams(this);
			// Sends pn, a pageSize of 10 and the city along with the login parameters.
			params.addParam("pn", String.valueOf(page));
			params.addParam("pageSize", String.valueOf(pageSize));
			params.addParam("city", city);
			RequestHelper.post(ApiUrls.BROKER_LIST, this, params, new BrokerListCallback(this));
		}
	}
	@Override
	public void finish() {
		super.finish();
		// The exit animation is applied after super.finish.
		exitAnim(this);
	}
	@Override
	public void onBackPressed() {
			finish();
	}
	private void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
	@Override
	public void onRefresh() {
		if (!loading) {
			page = 1;
			loadData();
		}
	}

	@Override
	public void onLoadMore() {
		// E.g. with pages 1 and 2 loaded, the next request is for page 3.
		if (!loading) {
			page = loadedPage + 1;
			loadData();
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_back:
			finish();
			break;
		case R.id.filter_button:
			// With no popup yet, or one already dismissed by an outside touch, a new one is shown;
			// a showing popup is dismissed and dropped.
			if (popup == null) {
				showPopup(v);
			} else {
				if (popup.isShowing()) {
					popup.dismiss();
					popup = null;
				} else {
					showPopup(v);
				}
			}
			break;
		}
	}

}
