/*
 * Lists jobs near the device once AMap supplies a network location fix. onCreate starts the
 * spinning loading icon and location updates, reads the city from the jrdr.setting preferences
 * minus any trailing 市, and shows an XListView backed by a SelectResultAdapter in type 3. A fix
 * with a city stores the coordinates and address and starts a SplashDelayThread2, while a fix
 * without one sends message 3 to NearActivity2Handler. loadData posts a job search through
 * RequestHelper with Near2ResultListener for the reply, skipping while loading is true, and
 * showResult merges a page into items.
 */
package com.bririlin.guangchang;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.fragment.adapter.SelectResultAdapter;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model2.JobInfo;
import com.bririlin.model2.JobPage;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class GuangChangNearActivity2 extends BaseActivity implements
		OnClickListener, AMapLocationListener, IXListViewListener {
	private RelativeLayout backLayout;
	static XListView listView;
	private SelectResultAdapter adapter;
	private SharedPreferences prefs;
	private String city;
	private LocationManagerProxy locationManager;
	private double latitude;
	private double longitude;
	String address;
	TextView titleView;
	ImageView loadingIcon;
	List<JobInfo> items = new ArrayList<JobInfo>();
	int page = 1;
	int loadedPage = 0;
	int firstPage = 1;
	int pageSize = 10;
	boolean loading = false;
	private ImageView emptyView;
	Handler handler = new NearActivity2Handler(this);
	/**
	 * Points at the live activity from the end of onCreate until onDestroy clears it; being
	 * static, a second instance overwrites it.
	 */
	public static GuangChangNearActivity2 instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_near);
		titleView = (TextView) findViewById(R.id.near_title_tv);
		loadingIcon = (ImageView) findViewById(R.id.jobdetail_loading);
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this,
				R.anim.rotate_near);
		hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
		if (hyperspaceJumpAnimation != null) {
			loadingIcon.startAnimation(hyperspaceJumpAnimation);
		}
		startLocation();

		prefs = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		city = prefs.getString("city", "深圳");

		if (city.endsWith("市")) {
			city = city.substring(0, city.length() - 1);
		}

		bindBackButton();
		emptyView = (ImageView) findViewById(R.id.result_empty_view);
		listView = (XListView) findViewById(R.id.result_List);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setVisibility(View.VISIBLE);
		adapter = new SelectResultAdapter(items, this);
		adapter.setType(3);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new Near2ItemClickListener(this));
		instance = this;
	}

	private void bindBackButton() {
		backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);
	}

	/**
	 * Before any fix, latitude and longitude are still 0.0 and are sent as "0.0". The request also
	 * carries the login parameters, the page size, the page number as pn and a fixed order of 3.
	 */
	final void loadData() {
		if (!loading) {
			loading = true;
			showWait(true);
			FormParams params = AppUtil.buildLoginParams(this);
			params.addParam("page_size", String.valueOf(pageSize));
			params.addParam("pn", String.valueOf(page));
			params.addParam("lng", String.valueOf(longitude));
			params.addParam("lat", String.valueOf(latitude));
			params.addParam("order", String.valueOf(3));
			if (city != null) {
				params.addParam("city", city);
			}
			RequestHelper.post(ApiUrls.SEARCH_JOB_URL, this, params,
					new Near2ResultListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			exitAnim(this);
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
		if (!loading) {
			page = 1;
			loadData();
		}
	}

	@Override
	public void onLoadMore() {
		// The page advances only when no request is running.
		if (!loading) {
			page = loadedPage + 1;
			loadData();
		}
	}

	private void startLocation() {
		locationManager = LocationManagerProxy.getInstance(this);
		locationManager.setGpsEnable(false);

		// Network-based ("lbs") fixes at most every 60 seconds or 3 metres, with GPS off.
		locationManager.requestLocationData("lbs", 60 * 1000, 3, this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
		if (locationManager != null) {
			locationManager.destroy();
		}
	}

	/**
	 * Platform Location callbacks the interface requires; they do nothing.
	 */
	@Override
	public void onLocationChanged(Location arg0) {

	}

	@Override
	public void onProviderDisabled(String arg0) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location != null) {
			// Other error codes are ignored while updates keep running, so a later fix can still
			// succeed.
			if (location.getAMapException().getErrorCode() == 0) {

				if (location.getCity() != null) {
					locationManager.removeUpdates(this);
					latitude = location.getLatitude();
					longitude = location.getLongitude();
					address = location.getAddress();
					new SplashDelayThread2(this).start();

				} else {
					handler.sendEmptyMessage(3);
					Log.e("AmapErr2",
							"Location ERR2:"
									+ location.getAMapException()
											.getErrorCode());
				}
			}
		}
	}

	/**
	 * A null page changes nothing. Otherwise page 1 replaces items, later pages append, and
	 * loadedPage takes the page number; for example, 10 jobs on page 1 plus 4 on page 2 give 14
	 * items and loadedPage 2, so load more next asks for page 3. This method does not stop the
	 * pull indicators.
	 */
	final void showResult(JobPage jobPage) {
		if (jobPage != null) {

			// Marks the end of the list in place of disabling load more, and clears it otherwise.
			listView.setOver(jobPage.isLastPage());

			if (page == 1) {
				items.clear();
			}

			items.addAll(jobPage.getList());
			loadedPage = page;

			// When the merged list is empty, the list is hidden and the empty image shown in its
			// place.
			if (items.isEmpty()) {
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}

			adapter.notifyDataSetChanged();
		}
	}
}
