/*
 * Shows a paged broker list fed by Volley requests, with a filter popup. onCreate reads the saved
 * userId and city, wires the XListView and its adapter over the items list, then calls loadData.
 * loadData, guarded by the loading flag, adds a BrokerListRequest for requestUrl to the inherited
 * queue, and response and error listeners handle the result. Refresh resets page to 1 and
 * load-more asks for loadedPage + 1.
 */
package com.bririlin.jianzhidaren;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.bririlin.adapter.BrokerAdapter;
import com.bririlin.api.ApiUrls;
import com.bririlin.model.BrokerItem;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

/**
 * 经纪人列表
 */
public class BrokerListActivity extends BaseActivity implements
		IXListViewListener{
	private TextView cityView;
	private ImageView filterButton;
	/**
	 * Static, so it is shared by every instance and points at the list of the most recently
	 * created one.
	 */
	static XListView listView;
	private String requestUrl;
	PopupWindow popup;
	String userId;
	String city;
	private SharedPreferences prefs;
	BrokerAdapter adapter;
	ArrayList<BrokerItem> items=new ArrayList<BrokerItem>();
	int page = 1;
	int loadedPage = 0;
	int initialPage = 1;
	int pageSize = 10;
	boolean loading=false;

	ImageView closeButton;

	Handler handler = new ListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_broker_list);
		closeButton =(ImageView) findViewById(R.id.gold_empty_view);
		requestUrl=ApiUrls.BROKER_LIST;
		prefs = getSharedPreferences("jrdr.setting",Activity.MODE_PRIVATE);
		userId=prefs.getString("userId", "");
		// Falls back to an empty userId and 深圳 as the city when nothing is stored.
		city=prefs.getString("city", "深圳");
		// 标题栏城市名
		cityView = (TextView) findViewById(R.id.txt_city);
		cityView.setOnClickListener(new FinishClickListener(this));

		filterButton = (ImageView) findViewById( R.id.filter_button);

		filterButton.setOnClickListener(new PopupToggleListener(this));
		listView = (XListView) findViewById(R.id.list_view);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new BrokerItemClickListener(this));
		adapter = new BrokerAdapter(this, items);
		listView.setAdapter(adapter);
		loadData();
		
	}
	final void showPopup(View view){
		View contentView = LayoutInflater.from(this).inflate(R.layout.popup_menu_on_broker_activity, null);
		popup = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
		// A background drawable is set so the popup can be dismissed by touches outside it on
		// older Android versions.
		popup.setBackgroundDrawable(new BitmapDrawable());
		// 设置好参数之后再show
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setTouchInterceptor(new DismissPopupTouchListener(this));
		// Dropped down under the anchor view, 25 pixels lower.
		popup.showAsDropDown(view, 0, 25);
	}
	public void loadData(){
		// Only one request at a time; later calls are ignored until loading is cleared again.
		if (!loading) {
			loading=true;
			showWait(true);
			StringRequest stringRequest = new BrokerListRequest(this, Request.Method.POST,requestUrl,new BrokerListResponseListener(this),new BrokerListErrorListener(this));
			queue.add(stringRequest);
			// Timeout is AppConfig.TIMEOUT_SECONDS converted to milliseconds, with one retry and a
			// backoff multiplier of 1.0.
			stringRequest.setRetryPolicy(new DefaultRetryPolicy(AppConfig.TIMEOUT_SECONDS * 1000, 1, 1.0f));
		}
	}
	
	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
	@Override
	public void onRefresh() {
		// Ignored while a load runs; otherwise restarts at page 1.
		if (!loading) {
			page = 1;
			loadData();
		}
	}

	@Override
	public void onLoadMore() {
		// page is advanced only when no load is running, so that every page is loaded.
		if (!loading) {
			page = loadedPage + 1;
			loadData();
		}
	}

}
