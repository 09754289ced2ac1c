/*
 * Shows the home screen: a flipping banner of images above a paged, pull-to-refresh list of jobs
 * for the chosen city, plus shortcut tiles that open other screens. The city is kept in the
 * "jrdr.setting" preferences under "city". It is read when the view is created, after the city
 * picker returns and when the city-change broadcast arrives, and each change reloads the list from
 * page 1. Requests are posted with helper callback objects that are handed this fragment, and the
 * package-visible methods startBanner, addActivityItems and finishLoading apply banner and job
 * results to the views. Paging keeps the page being requested apart from the last page received.
 */
package com.bririlin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorvivia.carson.CitySelectActivity2;
import com.rallano.model.AddressItem;
import com.rallano.model.JobFilterItem;
import com.rallano.model.JobTypeItem;
import com.rallano.model.SexItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.fragment.adapter.SquareHomeNewAdapter;
import com.bririlin.guangchang.GuangChangNearActivity2;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.PrefsUtils;
import com.bririlin.jianzhidaren.BrokerListActivity2;
import com.bririlin.jianzhidaren.CitySelectActivity;
import com.bririlin.jianzhidaren.HighSalaryActivity;
import com.bririlin.jianzhidaren.HomeFragmentWelcomeActivity;
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.jianzhidaren.SalayByDayActivity;
import com.bririlin.jianzhidaren.SearchRallanoActivity;
import com.bririlin.model.Banner;
import com.bririlin.model2.JobInfo;
import com.bririlin.model2.JobPage;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class HomeFragment2 extends BaseFragment implements View.OnClickListener,
		View.OnTouchListener, IXListViewListener {

	/**
	 * Package-visible so the city receiver can compare an incoming action against it.
	 */
	static String CITY_CHANGED_ACTION = "com.citypicker.changgecity";

	private LinearLayout dotsLayout;
	SharedPreferences prefs;
	TextView cityText;
	ViewFlipper bannerFlipper;

	private ImageView emptyView;
	private XListView listView;
	private ArrayList<ImageView> bannerViews;
	private int bannerHeight;
	private RelativeLayout changeCityLayout;
	private RelativeLayout cityLayout;
	private LinearLayout searchLayout;
	private LinearLayout brokerLayout;
	private LinearLayout salaryByDayLayout;
	private LinearLayout nearLayout;
	private LinearLayout highSalaryLayout;

	private List<ImageView> dotViews = new ArrayList<ImageView>();

	private GestureDetector bannerGestureDetector;
	private SquareHomeNewAdapter adapter;
	private HomeFragment2ChangeCityReceiver cityReceiver;
	private List<String> bannerPics = new ArrayList<String>();

	/**
	 * Index of the highlighted dot; rebuildDots and updateDots compare each dot's index with it.
	 */
	int currentDot = 0;
	boolean active = true;

	/**
	 * In-memory copy of the city, sent by requestCities; loadList reads the city from preferences
	 * instead.
	 */
	private String cityName = "深圳";

	ArrayList<Banner> bannerItems = new ArrayList<Banner>();
	List<JobInfo> squareItems = new ArrayList<JobInfo>();

	/**
	 * pageNumber is the 1-based page sent as "pn", and loadedPageNumber is the last page applied;
	 * after pages 1 and 2 arrive, loadedPageNumber is 2 and onLoadMore asks for 3.
	 */
	int pageNumber = 1;
	int loadedPageNumber = 0;
	int pageSize = 10;

	// load tag
	boolean loading = false;

	/**
	 * Filter selections: sent to the filter screen when they are non-empty, and replaced by
	 * whatever that screen returns.
	 */
	private ArrayList<JobTypeItem> typeSelect = new ArrayList<JobTypeItem>();
	private ArrayList<JobFilterItem> payTypeSelect = new ArrayList<JobFilterItem>();
	private ArrayList<AddressItem> addressSelect = new ArrayList<AddressItem>();
	private ArrayList<SexItem> sexSelect = new ArrayList<SexItem>();

	/**
	 * Request code for the filter screen; the city picker uses the literal 123.
	 */
	private final int REQUEST_FILTER = 100;
	Animation slideInLeftAnim;
	Animation slideOutLeftAnim;
	Animation slideInRightAnim;
	Animation slideOutRightAnim;

	public static HomeFragment2 newInstance(String param1, String param2) {
		HomeFragment2 fragment = new HomeFragment2();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public HomeFragment2() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The new city is reread from preferences, not from the result intent, then the banners
		// are reloaded and the label is updated.
		if (requestCode == 123
				&& resultCode == Activity.RESULT_OK) {
			cityName = prefs.getString("city", "深圳");
			active = true;
			requestCities();
			cityText.setText(cityName);
			FormParams params = AppUtil.buildLoginParams(getActivity());
			params.addParam("city", cityName);

			// Reports the new city to the server along with the login parameters.
			RequestHelper.post(ApiUrls.UPDATE_CITY, getActivity(), params,
					new HomeFragment2LogCallback(this));

			// Restart at page 1 and re-enable load-more, because the previous city may have
			// reached its last page and turned it off; addActivityItems clears the list when the
			// page is 1.
			pageNumber = 1;
			listView.setOver(false);
			listView.setPullLoadEnable(true);
			loadList();
		}
		// Each selection list is replaced only if its key is present and holds an ArrayList; a
		// missing key keeps the earlier selection.
		if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					Serializable typeListSelect = bundle
							.getSerializable("typeListSelect");
					if (typeListSelect != null
							&& typeListSelect instanceof ArrayList<?>) {
						typeSelect = (ArrayList<JobTypeItem>) typeListSelect;
					}

					Serializable payTypeListSelect = bundle
							.getSerializable("payTypeListSelect");
					if (payTypeListSelect != null
							&& payTypeListSelect instanceof ArrayList<?>) {
						payTypeSelect = (ArrayList<JobFilterItem>) payTypeListSelect;
					}

					Serializable addressListSelect = bundle
							.getSerializable("addressListSelect");
					if (addressListSelect != null
							&& addressListSelect instanceof ArrayList<?>) {
						addressSelect = (ArrayList<AddressItem>) addressListSelect;
					}

					Serializable sexListSelect = bundle
							.getSerializable("sexListSelect");
					if (sexListSelect != null
							&& sexListSelect instanceof ArrayList<?>) {
						sexSelect = (ArrayList<SexItem>) sexListSelect;
					}
				}
			}
		}
	}

	private void registerCityReceiver() {
		cityReceiver = new HomeFragment2ChangeCityReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Priority 1000 places this receiver early among receivers of an ordered broadcast. It is
		// registered on the host activity, so onDestroyView must unregister it.
		filter.setPriority(1000);
		filter.addAction(CITY_CHANGED_ACTION);
		mainActivity.registerReceiver(cityReceiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Head and footer are inflated without a parent so the list can add them. The receiver is
		// registered each time a view is created, matching the unregister in onDestroyView.
		View view = inflater.inflate(R.layout.fragment_home2, container, false);
		View head = inflater.inflate(R.layout.fragment_home_head, null);
		View footer = inflater.inflate(R.layout.footer_layout, null);
		registerCityReceiver();

		active = true;
		// Reset banner state, because the fragment object can outlive an earlier view.
		dotViews = new ArrayList<ImageView>();
		bannerPics = new ArrayList<String>();
		bannerItems = new ArrayList<Banner>();

		prefs = mainActivity.getSharedPreferences("jrdr.setting",
				Context.MODE_PRIVATE);

		cityText = (TextView) view.findViewById(R.id.home_txt_city);
		cityName = prefs.getString("city", "深圳");
		cityText.setText(cityName);
		changeCityLayout = (RelativeLayout) view
				.findViewById(R.id.layout_city_switch);

		searchLayout = (LinearLayout) view
				.findViewById(R.id.layout_activity_title_search);

		cityLayout = (RelativeLayout) view
				.findViewById(R.id.relative_filter_condition);

		listView = (XListView) view.findViewById(R.id.main_listview);
		emptyView = (ImageView) footer.findViewById(R.id.empty);

		// Header and footer are added before initListView sets the adapter, since ListView on
		// older platform versions rejects headers added after setAdapter.
		listView.addHeaderView(head);
		listView.addFooterView(footer);
		initListView();
		slideInLeftAnim = AnimationUtils.loadAnimation(mainActivity,
				R.anim.slide_in_left);
		slideOutLeftAnim = AnimationUtils.loadAnimation(mainActivity,
				R.anim.slide_out_left);
		slideInRightAnim = AnimationUtils.loadAnimation(mainActivity,
				R.anim.slide_in_right);
		slideOutRightAnim = AnimationUtils.loadAnimation(mainActivity,
				R.anim.slide_out_right);
		// initBanner also starts the banner and job requests, so prefs and listView must already
		// be set by this point.
		initBanner(head);

		// The flag defaults to true. When it is set, the welcome screen opens, the stored userId
		// and token are emptied, and the main tabs are refreshed.
		if (PrefsUtils.getBoolean2("WelcomeHomePopupwindow",
				getActivity(), true)) {
			openActivity(HomeFragmentWelcomeActivity.class);
			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("userId", "");
			editor.putString("token", "");
			editor.commit();
			
			if (MainActivity.instance != null) {
				MainActivity.instance.refreshTabs();
			}
			
		}
		return view;
	}

	/**
	 * The adapter wraps squareItems itself. addActivityItems therefore changes that same list in
	 * place; assigning a new list would leave the adapter showing the old one.
	 */
	private void initListView() {
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		changeCityLayout.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		listView.setDivider(null); // 设置item之间无间隔
		listView.setPullRefreshEnable(true);
		// 开启下拉刷新,上拉加载更多
		adapter = new SquareHomeNewAdapter(squareItems, this);
		listView.setAdapter(adapter);

	}

	/**
	 * Attaches the item listener only once there is at least one job; it runs after every page is
	 * applied.
	 */
	private void setItemClickListener() {
		if (!squareItems.isEmpty()) {
			listView.setOnItemClickListener(new HomeFragment2ItemClickListener(
					this));
		}
	}

	/**
	 * Touches on the flipper reach the gesture detector through onTouch. Flipping runs every 5000
	 * ms once startBanner calls startFlipping.
	 */
	private void initBanner(View head) {

		bannerFlipper = (ViewFlipper) head
				.findViewById(R.id.home_flipper_banner);
		bannerGestureDetector = new GestureDetector(getActivity(),
				new HomeFragment2GestureListener(this));
		bannerFlipper.setOnTouchListener(this);
		bannerFlipper.setLongClickable(true);
		// Sends message 1 to this fragment's handler.
		handler.sendEmptyMessage(1);
		bannerFlipper.setOnClickListener(new HomeFragment2BannerClickListener(
				this));

		bannerFlipper.setFlipInterval(5000);
		dotsLayout = (LinearLayout) head.findViewById(R.id.layout_home_dots);

		brokerLayout = (LinearLayout) head
				.findViewById(R.id.home_job_hunting_broker_layout);
		salaryByDayLayout = (LinearLayout) head
				.findViewById(R.id.home_job_hunting_salary_layout);
		nearLayout = (LinearLayout) head
				.findViewById(R.id.home_job_hunting_near_layout);
		highSalaryLayout = (LinearLayout) head
				.findViewById(R.id.home_job_hunting_high_salary_layout);

		highSalaryLayout.setOnClickListener(this);
		nearLayout.setOnClickListener(this);
		salaryByDayLayout.setOnClickListener(this);
		brokerLayout.setOnClickListener(this);
		
		requestCities();
		loadList();
	}

	/**
	 * Skips the request when there is no MainActivity instance or the loading flag is set. For
	 * page 3 it sends pn=3 and page_size=10, with the city from preferences and order=1.
	 */
	private void loadList() {
		if (MainActivity.instance == null) {
			return;
		}
		if (loading) {
			return;
		}
		showLoading(true);
		FormParams params = AppUtil.buildLoginParams(getActivity());
		params.addParam("page_size", String.valueOf(pageSize));
		params.addParam("pn", String.valueOf(pageNumber)); 
		params.addParam("city", prefs.getString("city", "深圳"));
		params.addParam("order", String.valueOf(1));
		RequestHelper.post(ApiUrls.JOB_LIST, getActivity(), params,
				new HomeFragment2ActivityCallback(this));
	}

	/**
	 * Clears earlier images first so repeated calls do not stack them. With no server banners, the
	 * images in assets/pic are shown; otherwise each banner's pic path is collected and loaded
	 * remotely. Both paths rebuild the dots, start flipping and send message 111.
	 */
	final void startBanner() {
		bannerFlipper.removeAllViews();
		if (bannerItems == null || bannerItems.size() <= 0) {
			bannerPics = listAssetPics();
			buildBannerFromAssets();
			rebuildDots();
			bannerFlipper.startFlipping();
			handler.sendEmptyMessage(111);
		} else {
			bannerPics.clear();
			for (Banner b : bannerItems) {
				bannerPics.add(b.getPic());
			}
			buildBannerFromItems();
			rebuildDots();
			bannerFlipper.startFlipping();
			handler.sendEmptyMessage(111);
		}
	}

	/**
	 * Posts cityName to the banner-list endpoint.
	 */
	private void requestCities() {
		FormParams params = AppUtil.buildLoginParams(getActivity());
		params.addParam("city", cityName);
		RequestHelper.post(ApiUrls.BANNER_LIST, getActivity(), params,
				new HomeFragment2BannerCallback(this));
	}

	/**
	 * Index must match the bannerViews built in buildBannerFromItems; the path is appended to
	 * IMAGE_HOST, and default_banner is the placeholder.
	 */
	private void loadBannerImage(int index, String path) {
		ImageLoader.getInstance().displayImage(
				ApiUrls.IMAGE_HOST + path, bannerViews.get(index),
				AppUtil.getDisplayOptions(R.drawable.default_banner));
	}

	/**
	 * Banner height follows the default banner's aspect ratio at the flipper's width; for example,
	 * width 1080 and a 2:1 drawable give 540. If the flipper is not laid out yet (width 0), the
	 * screen's width, which the match_parent flipper takes once laid out, stands in for it.
	 */
	private void buildBannerFromItems() {
		if (bannerPics.size() == 0) {
			return;
		}
		float width = bannerFlipper.getWidth() > 0 ? bannerFlipper.getWidth()
				: getResources().getDisplayMetrics().widthPixels;
		Bitmap defaultBanner = BitmapFactory.decodeResource(getResources(),
				R.drawable.default_banner);
		float defaultRatio = (float) defaultBanner.getHeight()
				/ (float) defaultBanner.getWidth();
		bannerHeight = (int) (width * defaultRatio);
		defaultBanner.recycle();
		// Recreated on each build so that index i lines up with bannerItems.get(i) for
		// loadBannerImage.
		bannerViews = new ArrayList<ImageView>();
		if(bannerItems == null || bannerItems.size() <= 0){
			return;
		}else{
		for (int i = 0; i < bannerItems.size(); i++) {

			ImageView image = new ImageView(mainActivity);
			bannerViews.add(image);
			image.setAdjustViewBounds(true);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			bannerFlipper.addView(image, i, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
			Banner banner = bannerItems.get(i);
			loadBannerImage(i, banner.getPic());
		}
		}
	}

	/**
	 * Uses the same height rule as buildBannerFromItems. Each asset is decoded at once into a
	 * drawable, so no view list is kept for later loading.
	 */
	private void buildBannerFromAssets() {
		if (bannerPics.size() == 0) {
			return;
		}
		float width = bannerFlipper.getWidth() > 0 ? bannerFlipper.getWidth()
				: getResources().getDisplayMetrics().widthPixels;
		Bitmap defaultBanner = BitmapFactory.decodeResource(getResources(),
				R.drawable.default_banner);
		float defaultRatio = (float) defaultBanner.getHeight()
				/ (float) defaultBanner.getWidth();
		bannerHeight = (int) (width * defaultRatio);
		defaultBanner.recycle();
		for (int i = 0; i < bannerPics.size(); i++) {

			ImageView image = new ImageView(mainActivity);
			Drawable drawable = loadAssetDrawable(bannerPics.get(i));
			image.setAdjustViewBounds(true);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setImageDrawable(drawable);
			bannerFlipper.addView(image, i, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
		}
	}

	/**
	 * Returns the file names under assets/pic. An IOException or an empty folder yields an empty
	 * list, which leaves the banner and dots empty.
	 */
	public ArrayList<String> listAssetPics() {
		ArrayList<String> files = new ArrayList<String>();
		String[] names = null;
		try {
			names = mainActivity.getResources().getAssets().list("pic");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (names == null || names.length <= 0) {
			return files;
		}
		for (String name : names) {
			files.add(name);
		}
		return files;
	}

	/**
	 * RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, at full size; a 1080×540 image
	 * takes 1,166,400 bytes rather than 2,332,800.
	 */
	public Drawable loadAssetDrawable(String fileName) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		Bitmap input = null;
		try {
			input = BitmapFactory.decodeStream(mainActivity.getResources()
					.getAssets().open("pic/" + fileName));
		} catch (IOException e) {
			e.printStackTrace();
		}
		Drawable drawable = new BitmapDrawable(input);
		return drawable;
	}

	/**
	 * A null page changes nothing but the listener check. The last page turns off load-more. Page
	 * 1 replaces the items and later pages append. If the list is still empty, the empty image
	 * shows and load-more is turned off.
	 */
	void addActivityItems(JobPage page) {
		if (page != null) {
			if (page.isLastPage()) {
				listView.setOver(true);
				listView.setPullLoadEnable(false);
			}
			if (pageNumber == 1) {
				squareItems.clear();
			}
			squareItems.addAll(page.getList());
			loadedPageNumber = pageNumber;
			if (squareItems.isEmpty()) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setPullLoadEnable(false);
			} else {
				emptyView.setVisibility(View.GONE);
			}
			adapter.notifyDataSetChanged();
		}
		setItemClickListener();
	}

	/**
	 * One dot per entry in bannerPics, each 25×25 raw pixels with 5 px side margins, and the dot
	 * at currentDot is highlighted.
	 */
	private void rebuildDots() {
		dotViews = new ArrayList<ImageView>();
		dotsLayout.removeAllViews();
		for (int i = 0; i < bannerPics.size(); i++) {
			ImageView dot = new ImageView(mainActivity);
			if (i == currentDot) {
				dot.setBackgroundResource(R.drawable.home_dot_active);
			} else {
				dot.setBackgroundResource(R.drawable.home_dot);
			}
			dot.setAdjustViewBounds(true);
			dot.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(25, 25);
			params.setMargins(5, 0, 5, 0);
			dot.setLayoutParams(params);
			dotsLayout.addView(dot);
			dotViews.add(dot);
		}
	}

	/**
	 * Only recolours the existing dots. It returns at once when they are null (after onDestroy) or
	 * empty.
	 */
	final void updateDots() {
		if (dotViews == null || dotViews.size() == 0) {
			return;
		}
		for (int i = 0; i < dotViews.size(); i++) {
			if (i == currentDot) {
				dotViews.get(i).setBackgroundResource(R.drawable.home_dot_active);
			} else {
				dotViews.get(i).setBackgroundResource(R.drawable.home_dot);
			}
		}
	}

	/**
	 * Both objects are handed this fragment; onDestroyView removes any pending posts of
	 * bannerRunnable from the handler.
	 */
	Handler handler = new HomeFragment2Handler(this);

	Runnable bannerRunnable = new HomeFragment2FlipRunnable(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		dotViews = null;
	}

	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
	 * hence the try. It also stores home_tips_flag as false.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		active = false;
		handler.removeCallbacks(bannerRunnable);

		try {
			if (cityReceiver != null) {
				mainActivity.unregisterReceiver(cityReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("home_tips_flag", false);
		editor.commit();
	}

	/**
	 * Every branch needs mainActivity; screens that depend on the city receive it from preferences
	 * as the "city" extra.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_activity_title_search:// 兼职搜索
			if (mainActivity != null) {
				startActivity(new Intent(mainActivity,
						SearchRallanoActivity.class).putExtra("city",
						prefs.getString("city", "深圳")));
				overridePendingTransition2(getActivity());
			}
			break;
		case R.id.layout_city_switch:// 城市选择
			// The picker stays closed while MainActivity's database download flag is set. Its
			// result returns to onActivityResult under code 123.
			if (mainActivity != null && MainActivity.instance != null) {
				if (MainActivity.instance.dbLoading) {
					showToast("正在下载数据库，请稍候...");
				} else {
					startActivityForResult(new Intent(mainActivity,
							CitySelectActivity2.class),
							123);
				}
			}
			break;
		// The filter screen receives the current city and each non-empty selection; active stays
		// false until the fragment is recreated or the city picker returns.
		case R.id.relative_filter_condition: // 加载条件选择
			if (mainActivity != null) {
				Intent intent = new Intent(mainActivity,
						CitySelectActivity.class);
				Bundle bundleObititumPlace = new Bundle();
				bundleObititumPlace.putString("city",
						prefs.getString("city", "深圳"));
				if (typeSelect != null && !typeSelect.isEmpty()) {
					bundleObititumPlace.putSerializable("typeListSelect",
							typeSelect);
				}

				if (payTypeSelect != null && !payTypeSelect.isEmpty()) {
					bundleObititumPlace.putSerializable("payTypeListSelect",
							payTypeSelect);
				}

				if (addressSelect != null && !addressSelect.isEmpty()) {
					bundleObititumPlace.putSerializable("addressListSelect",
							addressSelect);
				}

				if (sexSelect != null && !sexSelect.isEmpty()) {
					bundleObititumPlace.putSerializable("sexListSelect",
							sexSelect);
				}
				intent.putExtras(bundleObititumPlace);
				startActivityForResult(intent, REQUEST_FILTER);
				overridePendingTransition2(getActivity());
				active = false;
			}
			break;
		case R.id.home_job_hunting_broker_layout:// 聘工MM
			if (mainActivity != null) {
				startActivity(new Intent(mainActivity,
						BrokerListActivity2.class));
				overridePendingTransition2(getActivity());
			}
			break;
		case R.id.home_job_hunting_salary_layout: // 日结列表
			if (mainActivity != null) {
				startActivity(new Intent(mainActivity,
						SalayByDayActivity.class).putExtra("city",
						prefs.getString("city", "深圳")));
				overridePendingTransition2(getActivity());
			}
			break;
		case R.id.home_job_hunting_near_layout: // 附近工作
			if (mainActivity != null) {
				startActivity(new Intent(mainActivity, GuangChangNearActivity2.class));
				overridePendingTransition2(getActivity());
			}
			break;
		case R.id.home_job_hunting_high_salary_layout: // 重金招聘
			if (mainActivity != null) {
				startActivity(new Intent(mainActivity,
						HighSalaryActivity.class).putExtra("city",
						prefs.getString("city", "深圳")));
				overridePendingTransition2(getActivity());
			}
			break;
		}
	}

	/**
	 * Only touches on the banner flipper go to the gesture detector. Returning its result lets a
	 * detected gesture consume the event.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.home_flipper_banner:
			return bannerGestureDetector.onTouchEvent(event);
		}
		return false;
	}

	/**
	 * Also called by the city receiver after a broadcast.
	 */
	@Override
	public void onRefresh() {
		pageNumber = 1;
		listView.setPullLoadEnable(true);
		listView.setOver(false);
		loadList();
	}

	/**
	 * The next page is derived from loadedPageNumber, so after a failed request the same page is
	 * asked for again.
	 */
	@Override
	public void onLoadMore() {
		if (!loading) {
			pageNumber = loadedPageNumber + 1;
			loadList();
		}
	}

	/**
	 * Ends both the pull-down and the load-more indicators, then sets the refresh-time label.
	 */
	final void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
}
