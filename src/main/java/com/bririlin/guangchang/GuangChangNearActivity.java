/*
 * Loads a paged list from the nearby-square URL after AMap supplies a network location fix.
 * onCreate starts a spinning loading icon and location updates, reads the city, minus a trailing
 * 市, and the user id from the jrdr.setting preferences, and sets up a hidden XListView backed by
 * GuangchangListAdapter. A fix with a city stores the coordinates and address and starts a
 * SplashDelayThread, while a fix without a city sends message 3 to NearActivityHandler. loadData
 * adds a Volley POST to the queue unless loading is true, and page and loadedPage choose the page
 * that refresh and load more ask for.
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
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.bririlin.api.ApiUrls;
import com.bririlin.adapter.GuangchangListAdapter;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.GuangchangModle;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class GuangChangNearActivity extends BaseActivity implements
		OnClickListener, AMapLocationListener, IXListViewListener {

	private TextView backButton;
	/**
	 * Static, so it is shared by every instance of this activity.
	 */
	static XListView listView;
	GuangchangListAdapter adapter;
	private String userId;
	ImageView loadingIcon;
	private String serviceKey;
	private SharedPreferences prefs;
	String city;
	private LocationManagerProxy locationManager;
	double latitude;
	double longitude;
	String address;
	TextView titleView;
	ArrayList<GuangchangModle> items = new ArrayList<GuangchangModle>();
	int page = 1;
	int loadedPage = 0;
	int firstPage = 1;
	int pageSize = 10;
	boolean loading = false;
	ImageView emptyView;

	Handler handler = new NearActivityHandler(this);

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
		// The URL that loadData posts to.
		serviceKey = ApiUrls.NEAR_SQUARE_URL;
		prefs = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		city = prefs.getString("city", "深圳");

		// For example, a stored city of 深圳市 becomes 深圳; the default 深圳 is left unchanged.
		if (city.endsWith("市")) {
			city = city.substring(0, city.length() - 1);
		}
		userId = prefs.getString("userId", "");
		bindBackButton();
		emptyView = (ImageView) findViewById(R.id.result_empty_view);
		listView = (XListView) findViewById(R.id.result_List);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setVisibility(View.GONE);
		adapter = new GuangchangListAdapter(this, items, true);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new NearActivityItemClickListener(this));

	}

	private void bindBackButton() {
		backButton = (TextView) findViewById(R.id.near_back_tv);
		backButton.setOnClickListener(this);
	}

	final void loadData() {
		if (!loading) {
			loading = true;
			// NearActivityRequest builds the POST to serviceKey; NearActivityListener receives the
			// reply and NearActivityErrorListener the failure.
			StringRequest postRequest = new NearActivityRequest(this, Method.POST,
					serviceKey, new NearActivityListener(this),
					new NearActivityErrorListener(this));

			queue.add(postRequest);
			// The timeout is AppConfig.requestTimeout seconds turned into milliseconds, so 10
			// becomes 10000, with one retry and a backoff multiplier of 1.0.
			postRequest.setRetryPolicy(new DefaultRetryPolicy(
					AppConfig.requestTimeout * 1000, 1, 1.0f));

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.near_back_tv:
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
		if (!loading) {
			page = 1;
			loadData();
		}
	}

	@Override
	public void onLoadMore() {
		// loadData is still called while loading, but then returns at once, so neither the page
		// nor the request changes.
		if (!loading) {
			page = loadedPage + 1;
		}
		loadData();
	}

	private void startLocation() {
		locationManager = LocationManagerProxy.getInstance(this);
		locationManager.setGpsEnable(false);

		// Asks AMap for network-based ("lbs") fixes at most every 60 seconds or 3 metres; GPS is
		// switched off just above.
		locationManager.requestLocationData("lbs", 60 * 1000, 3, this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationManager != null) {
			locationManager.destroy();
		}
	}

	/**
	 * The four platform Location callbacks are required by the interface and do nothing; only the
	 * AMapLocation overload acts.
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
			// Only error code 0 is handled; on other codes updates keep running, so a later fix
			// can still arrive.
			if (location.getAMapException().getErrorCode() == 0) {

				if (location.getCity() != null) {
					// Updates stop at the first fix that has a city, so later fixes no longer
					// reach this method.
					locationManager.removeUpdates(this);
					latitude = location.getLatitude();
					longitude = location.getLongitude();
					address = location.getAddress();
					new SplashDelayThread(this).start();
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

}
