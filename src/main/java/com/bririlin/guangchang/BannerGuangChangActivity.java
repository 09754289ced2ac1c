/*
 * Shows a paged, pull-to-refresh list of jobs found by a banner keyword from the launching intent,
 * whose title extra, when non-empty, replaces the header text. onCreate wires the views and starts
 * the first request, and loadData posts the search for the current page with a BannerListCallback
 * for the reply. showResult merges one page into items, the list the adapter reads, and
 * stopRefreshing ends the pull indicators. While loading is true, loadData does nothing and
 * onRefresh and onLoadMore return early.
 */
package com.bririlin.guangchang;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.fragment.adapter.SquareHomeNewAdapter;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model2.JobInfo;
import com.bririlin.model2.JobPage;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class BannerGuangChangActivity extends BaseActivity implements
		OnClickListener, IXListViewListener {
	/**
	 * Static, so a newer instance of this activity replaces the list view that every instance
	 * refers to.
	 */
	private static XListView listView;
	private RelativeLayout backLayout;
	private ImageView emptyView;
	private SquareHomeNewAdapter adapter;
	private String bannerPara;
	private String title;
	/**
	 * Shared with the adapter by reference; showResult changes it in place and then notifies the
	 * adapter.
	 */
	List<JobInfo> items = new ArrayList<JobInfo>();

	int page = 1;
	/**
	 * Last page number whose response was shown; load more asks for the one after it.
	 */
	int loadedPage = 0;
	int firstPage = 1;
	int pageSize = 10;
	boolean loading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_half_list);
		// Both extras fall back to an empty string when their key is missing.
		bannerPara = getIntent().getExtras().getString("banner_para", "");
		title = getIntent().getExtras().getString("title", "");
		if (title != null && !"".equals(title)) {
			((TextView) findViewById(R.id.title_name)).setText(title);
		}
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);

		emptyView = (ImageView) findViewById(R.id.result_empty_view);

		listView = (XListView) findViewById(R.id.result_List);

		loadData();

		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		adapter = new SquareHomeNewAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);

		listView.setOnItemClickListener(new BannerItemClickListener(this));

	}

	/**
	 * A null page only ends the indicators. Otherwise page 1 replaces the items, later pages
	 * append, and loadedPage records the page; for example, after page 2 arrives loadedPage is 2
	 * and the next load more sends pn=3.
	 */
	final void showResult(JobPage jobPage) {
		stopRefreshing();
		if (jobPage != null) {

			// Load more is off while the server reports the last page.
			listView.setPullLoadEnable(!jobPage.isLastPage());
			loadedPage = page;

			if (page == 1) {
				items.clear();
			}

			items.addAll(jobPage.getList());

			// An empty list after the merge shows the empty image and turns load more off even
			// when the server did not report the last page.
			if (items.isEmpty()) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setPullLoadEnable(false);
			}

			adapter.notifyDataSetChanged();
		}
	}

	private void loadData() {
		if (!loading) {
			loading = true;
			showWait(true);
			// Login parameters from AppUtil come first, then the keyword, a fixed filter_type of
			// 2, the page size and the page number as pn.
			FormParams params = AppUtil.buildLoginParams(this);
			params.addParam("banner_kw", bannerPara);
			params.addParam("filter_type", "2");
			params.addParam("page_size", String.valueOf(pageSize));
			params.addParam("pn", String.valueOf(page));
			RequestHelper.post(ApiUrls.SEARCH_JOB_URL, this, params,
					new BannerListCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		default:
		}

	}

	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		if (loading) {
			return;
		}
		page = 1;
		loadData();
	}

	@Override
	public void onLoadMore() {
		// Ignored while a request is in flight; the next page follows the last one shown.
		if (loading) {
			return;
		}
		page = loadedPage + 1;
		loadData();
	}
}
