/*
 * Search screen that sends the typed query to ApiUrls.searchUrl and lists the results in an
 * XListView through a GuangchangListAdapter. Pressing search with non-blank text resets paging,
 * clears results and posts a SearchResultRequest. The request and its success and error listeners
 * each receive this activity. pageIndex, loadedPageIndex and results are the shared state: refresh
 * and a new search reset them, while load-more advances pageIndex from loadedPageIndex and keeps
 * the rows already loaded.
 */
package com.bririlin.guangchang;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.bririlin.adapter.GuangchangListAdapter;
import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.GuangchangModle;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class SearchResult extends BaseActivity implements View.OnClickListener,
		IXListViewListener {
	EditText searchInput;
	ArrayList<GuangchangModle> results = new ArrayList<GuangchangModle>();
	GuangchangListAdapter adapter;
	/**
	 * Static, so every instance shares this field, and each onCreate overwrites it with that
	 * screen's view.
	 */
	static XListView listView;
	/**
	 * Page numbering starts at 1; refresh and a new search reset it here, load-more asks for the
	 * page after loadedPageIndex.
	 */
	int pageIndex=1;
	/**
	 * A value of 0 means no page is recorded yet, so load-more then asks for page 0 + 1 = 1.
	 */
	int loadedPageIndex=0;
	int initialPage=1;
	int pageSize=10;
	ImageView clearButton;
	/**
	 * 记录查找网址
	 */
    private String searchUrl;
    /**
     * 标题图标
     */
   ImageView titleIcon;
    /**
     * 返回键
     */
    private TextView backButton;
    /**
     * 查找键
     */
    private RelativeLayout searchButton;
	// 本地存储
		SharedPreferences settings;
	Handler handler;
	/**
	 * Created in the constructor, so the handler exists before onCreate runs; SearchResultHandler
	 * is given this activity.
	 */
	public SearchResult(){
		handler=new SearchResultHandler(this);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_result);
		// 缓存里数据的调用
		settings = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		    searchUrl = ApiUrls.searchUrl;
		    backButton= (TextView) findViewById(R.id.activity_return);
			backButton.setOnClickListener(this);
			titleIcon=(ImageView) findViewById(R.id.title_biaozhi);
			listView = (XListView) findViewById(R.id.clawlist);
				
			searchInput = (EditText) findViewById(R.id.search_edit);
			searchInput.addTextChangedListener(new SearchTextWatcher(this));
			clearButton = (ImageView) findViewById(R.id.clear_input);
			clearButton.setOnClickListener(this);
			searchButton = (RelativeLayout) findViewById(R.id.search_button);
			searchButton.setOnClickListener(this);
			listView.setPullLoadEnable(true);
			listView.setPullRefreshEnable(true);
			adapter = new GuangchangListAdapter(this, results,false);
			listView.setAdapter(adapter);
			listView.setXListViewListener(this);
			listView.setOnItemClickListener(new SearchResultItemClickListener(this));
			// The list starts hidden, and nothing in onCreate makes it visible again.
			listView.setVisibility(View.GONE);
		
	}
	/**
	 * Shows the wait indicator and queues one search request. The request and both listeners get
	 * this activity so they can reach its fields.
	 */
	private void loadSearchPage() {
		showWait(true);
		StringRequest hr = new SearchResultRequest(this,
				Request.Method.POST, searchUrl, new SearchResultResponseListener(this), new SearchResultErrorListener(this));
		queue.add(hr);
		// Uses the same timeout rule as the other requests: timeoutSeconds in milliseconds, one
		// retry, multiplier 1.0.
		hr.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000,1,1.0f));
	}
	/**
	 * Stops both the refresh and the load-more animations, whichever started the request, and sets
	 * the header's refresh-time text.
	 */
	final void finishRefresh(){
		listView.stopRefresh();
		listView.stopLoadMore();

		listView.setRefreshTime("刚刚");	
	
	}
	@Override
	public void onRefresh() {
		// A refresh starts again from page 1 with an empty list.
		pageIndex=1;
		loadedPageIndex=0;
		results.clear();
		loadSearchPage();
		// The adapter is rebuilt over the same results list. Volley delivers the reply only after
		// this method returns, so the list is still empty here.
		adapter = new GuangchangListAdapter(this, results,false);
		listView.setAdapter(adapter);
	}
	@Override
	public void onLoadMore() {
		// Example: with loadedPageIndex 2 this asks for page 3, and results is left as it is.
		pageIndex = loadedPageIndex + 1;
		loadSearchPage();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_input:
			searchInput.setText("");
			break;
		case R.id.search_button:
			// Null, empty or whitespace-only input only shows a toast; no request is sent and
			// paging is untouched.
			if (searchInput.getText()==null||searchInput.getText().toString().trim().length()<=0){
				showToast("请输入搜索内容！");				
			}else{
				// A new query resets paging like onRefresh but keeps the current adapter.
				pageIndex=1;
				loadedPageIndex=0;
				results.clear();
				loadSearchPage();
			}
				break;
		case R.id.activity_return:
			finish();
			break;
		default:
			break;
		}
	}
}
