/*
 * Paged job list requested with order=4, optionally limited to a city passed in the launching
 * intent. onCreate builds the views and reads the city, then sends the first page request.
 * Pull-to-refresh asks again for page 1, and load-more asks for the page after the last one
 * applied. onPageLoaded and stopListLoading are package-visible hooks for the results. The loading
 * flag stops a second request from being sent while it is true.
 */
package com.bririlin.jianzhidaren;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.api.ApiUrls;
import com.bririlin.helper.AppUtil;
import com.bririlin.fragment.adapter.SelectResultAdapter;
import com.bririlin.model2.JobInfo;
import com.bririlin.model2.JobPage;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class SalayByDayActivity extends BaseActivity implements
		OnClickListener, IXListViewListener {
	private RelativeLayout backLayout;
	private XListView listView;
	private SelectResultAdapter resultAdapter;

	List<JobInfo> jobs = new ArrayList<JobInfo>();

	/**
	 * pageNo is the page being requested and loadedPageNo the last page applied; for example,
	 * after pages 1 and 2 have loaded, load-more asks for 3.
	 */
	boolean loading = false;
	int pageNo = 1;
	int loadedPageNo = 0;
	int pageSize = 10;
	private String city = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_salaryday);
		initViews();
		readCityFromIntent();
		bindListeners();
		requestJobs();
	}

	private void readCityFromIntent() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			city = bundle.getString("city", null);
		}
	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.base_goback_layout);
		listView = (XListView) findViewById(R.id.job_xlistview);
		// A null divider removes the separator lines between rows.
		listView.setDivider(null);
		// 设置刷新和加载
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		resultAdapter = new SelectResultAdapter(jobs, this);
		listView.setAdapter(resultAdapter);
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
	}

	@Override
	public void finish() {
		super.finish();
		exitAnim(this);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.base_goback_layout:
			finish();
			break;
		default:
			break;
		}
	}

	private void requestJobs() {
		if (!loading) {
			loading = true;

			showWait(true);

			FormParams params = AppUtil.buildLoginParams(this);
			params.put("page_size", String.valueOf(this.pageSize));
			params.put("pn", String.valueOf(this.pageNo));
			// order is sent as 4 on every request, including refreshes and later pages.
			params.put("order", String.valueOf(4));
			if (city != null) {
				params.put("city", city);
			}
			RequestHelper.post(ApiUrls.JOB_LIST_URL, this, params,
					new SalayByDayResponseListener(this));
		}
	}

	private void bindItemClick() {
		// The item listener is attached only once at least one job exists, and it is set again on
		// each loaded page.
		if (!jobs.isEmpty()) {
			listView.setOnItemClickListener(new SalayByDayItemClickListener(
					this));
		}
	}

	final void onPageLoaded(JobPage page) {
		if (page != null) {
			// A page is recorded as loaded only when a non-null page arrives, so load-more never
			// skips past a page that did not arrive.
			loadedPageNo = pageNo;
			if (page.isLastPage()) {
				listView.setOver(true);
			}

			// Page 1 replaces the whole list, as on a refresh; any later page is appended.
			if (pageNo == 1) {
				jobs.clear();
			}

			this.jobs.addAll(page.getList());

			resultAdapter.notifyDataSetChanged();

			bindItemClick();
		}
	}

	final void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		pageNo = 1;
		// Clearing the over state lets load-more work again after an earlier last page.
		listView.setOver(false);
		requestJobs();
	}

	@Override
	public void onLoadMore() {
		if (!loading) {
			pageNo = loadedPageNo + 1;
			requestJobs();
		}
	}
}
