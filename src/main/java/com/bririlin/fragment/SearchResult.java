/*
 * Lists all jobs page by page in a pull-to-refresh list, with pull-down to reload and pull-up for
 * the next page. onCreate, onRefresh and onLoadMore each set pageNumber and then call loadPage,
 * which posts SearchResultRequest on the shared queue. The response and error listeners fill items
 * and call refreshView to end the pull indicators. items is shared by the adapter and those
 * listeners, so it must only change on the main thread.
 */
package com.bririlin.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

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

/**
 * All jobs, page by page, in a pull-to-refresh list; the filter button opens SaiXuanActivity.
 */
public class SearchResult extends BaseActivity implements IXListViewListener {

	/**
	 * Static, so it holds the list view of the most recently created instance.
	 */
	static XListView loader;
	ArrayList<GuangchangModle> items = new ArrayList<GuangchangModle>();
	GuangchangListAdapter adapter;
	Handler handler = new SearchResultHandler(this);
	/**
	 * One-based page index; onRefresh resets it to 1 and onLoadMore adds one before each request.
	 */
	int pageNumber = 1;
	int pageSize = 10;
	/** Size of the last page received; fewer than pageSize means no more pages. */
	int resultCount = 0;
	private ImageView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_all);
		findViewById(R.id.shaixuan_tv).setOnClickListener(new FilterClickListener(this));
		findViewById(R.id.back_tv).setOnClickListener(new CloseSearchListener());
		emptyView = (ImageView) findViewById(R.id.no_data_iv);
		loader = (XListView) findViewById(R.id.xListView);
		loader.setPullLoadEnable(true);
		loader.setPullRefreshEnable(true);
		loader.setXListViewListener(this);
		adapter = new GuangchangListAdapter(this, items, false);
		loader.setAdapter(adapter);
		loader.setOnItemClickListener(new SearchResultItemClickListener(this));
		loadPage();
	}

	/**
	 * The request reads the current page number and size, so callers must update pageNumber before
	 * calling this.
	 */
	private void loadPage() {
		showWait(true);
		StringRequest request = new SearchResultRequest(this, Request.Method.POST, ApiUrls.JOB_LIST_URL,
				new SearchResultResponseListener(this), new SearchResultErrorListener(this));
		queue.add(request);
		// Timeout is AppConfig.timeoutSeconds in milliseconds, with one retry and a backoff
		// multiplier of 1.0, so the retry waits as long as the first try.
		request.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1, 1.0f));
	}

	/** Ends the pull indicators and shows the empty picture when there is nothing to list. */
	final void refreshView() {
		// Both indicators are stopped because this one method ends both a refresh and a load-more.
		loader.stopRefresh();
		loader.stopLoadMore();
		loader.setRefreshTime("刚刚");
		emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onRefresh() {
		// Clearing and notifying first empties the list on screen before page 1 comes back.
		pageNumber = 1;
		items.clear();
		adapter.notifyDataSetChanged();
		loadPage();
	}

	@Override
	public void onLoadMore() {
		pageNumber++;
		loadPage();
	}

	/** The back button closes the list. */
	class CloseSearchListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}
}
