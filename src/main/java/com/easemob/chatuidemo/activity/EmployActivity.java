/*
 * Pages through the list with a page counter pn: a refresh resets it to 1 and replaces the list,
 * load-more raises it and appends, and a failed request rolls it back. The page just loaded
 * decides whether load-more stays enabled, and the empty view shows when no rows remain.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.android.volley.VolleyError;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestCallback;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.PrefsUtils;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.easemob.chatuidemo.adapter.EmployAdapter;
import com.easemob.chatuidemo.domain.EmployHttpInfo;
import com.easemob.chatuidemo.domain.EmployHttpInfo.EmployInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * The user's applications and what the employers decided ("录用通知"), a page at a time; the
 * adapter's confirm and abandon actions reload it. Opening it clears the unhandled count.
 */
public class EmployActivity extends BaseActivity implements View.OnClickListener,
		XListView.IXListViewListener {
	private XListView listView;
	private View emptyView;
	private EmployAdapter adapter;
	private List<EmployInfo> employList = new ArrayList<EmployInfo>();
	/**
	 * 1-based page number sent as "pn"; it is changed before each request and undone if that
	 * request fails.
	 */
	private int pn = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_employ);
		listView = (XListView) findViewById(R.id.list_view);
		emptyView = findViewById(R.id.empty_tv);
		findViewById(R.id.back_rl).setOnClickListener(this);
		adapter = new EmployAdapter(this, employList);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		// Load-more stays off until a successful answer says more pages exist.
		listView.setPullLoadEnable(false);
		// The unhandled count is stored per user, under the user id plus "employ_unhandle" in
		// "jrdr.setting", and is zeroed before the first page loads.
		PrefsUtils.putInt("jrdr.setting", AppUtil.getUserId(this) + "employ_unhandle", 0, this);
		loadPage();
	}

	private void loadPage() {
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		params.addParam("pn", String.valueOf(pn));
		RequestHelper.post(ApiUrls.EMPLOY_LIST, this, params, new RequestCallback() {

			@Override
			public void requestSuccess(String response) {
				showWait(false);
				stopLoading();
				EmployHttpInfo info = new Gson().fromJson(response, EmployHttpInfo.class);
				// On a refused answer, as on a network error, a page above 1 is given back: after
				// loading page 2, a failed load-more of page 3 leaves pn at 2, so the next attempt
				// asks for page 3 again.
				if (info.getStatus() != 1) {
					if (pn > 1)
						pn--;
					showToast(info.getMsg());
					return;
				}
				// Only page 1 clears the list, so refreshes replace it and later pages append.
				if (pn == 1)
					employList.clear();
				if (info.getList() != null)
					employList.addAll(info.getList());
				listView.setPullLoadEnable(!info.isLastPage());
				adapter.notifyDataSetChanged();
				emptyView.setVisibility(employList.isEmpty() ? View.VISIBLE : View.GONE);
			}

			@Override
			public void requestError(VolleyError error) {
				error.printStackTrace();
				if (pn > 1)
					pn--;
				showWait(false);
				stopLoading();
				showToast("通讯失败，请检查网络");
			}
		});
	}

	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/** Reloads from the first page. */
	@Override
	public void onRefresh() {
		pn = 1;
		loadPage();
	}

	@Override
	public void onLoadMore() {
		pn++;
		loadPage();
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
