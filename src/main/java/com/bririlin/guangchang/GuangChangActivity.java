/*
 * Shows a paged list of GuangchangModle items in an XListView and lets the user narrow it through
 * a filter panel held in a right-hand SlidingMenu. onCreate chooses the first request. With no
 * banner_para extra it loads the plain list from listUrl; otherwise it runs a banner search
 * against searchUrl. The panel's search button switches to the filtered request, and from then on
 * the fromSearch flag decides which query refresh and load-more repeat. The filter choices live in
 * fields that onClick updates while it repaints the option views, and pageNo and loadedPageNo
 * track paging.
 */
package com.bririlin.guangchang;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.bririlin.api.ApiUrls;
import com.bririlin.adapter.GuangchangListAdapter;
import com.bririlin.city.AreaQuery;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.GuangchangModle;
import com.bririlin.ui.widget.DatePickerHelper;
import com.bririlin.ui.widget.IntClickCallback;

import java.util.ArrayList;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class GuangChangActivity extends BaseActivity implements DialogInterface.OnCancelListener, View.OnClickListener,
		IntClickCallback, IXListViewListener {
	/**
	 * The chosen date range, held as strings and empty when no bound is set. Because both fields
	 * are static, every instance of this activity shares them. checkDateRange compares them and
	 * the reset button clears them.
	 */
	public static String startDate = "", endDate = "";

	private TextView backButton;
	private TextView searchEntry;
	private TextView menuButton;
	private LinearLayout dayPanel;
	private LinearLayout datePanel;
	private LinearLayout districtPanel;
	private LinearLayout genderPanel;
	private LinearLayout tagPanel;
	private LinearLayout settlePanel;
	private RelativeLayout filterToggleTop;
	private RelativeLayout filterToggleDay;
	private RelativeLayout filterToggleDate;
	private RelativeLayout filterToggleDistrict;
	private RelativeLayout filterToggleGender;
	private RelativeLayout filterToggleTag;

	/**
	 * Holds the filter_panel layout, so all filter views below are looked up through this menu
	 * rather than the activity's content view.
	 */
	SlidingMenu slidingMenu;
	private TableLayout districtTable;
	/**
	 * View ids of the generated district buttons, parallel to districts: entry i holds i + 1001,
	 * the same id that fillDistrictButtons gives button i. The reset button uses these ids to
	 * repaint the buttons.
	 */
	int[] districtIds;

	/**
	 * Shows "全" followed by the city name, with the trailing 市 already stripped, and it is
	 * rewritten on reset.
	 */
	TextView cityAllLabel;
	private TextView dayValue;
	private TextView dayAll;
	private TextView weekendOption;
	private TextView holidayOption;
	private TextView summerOption;
	private TextView districtValue;
	private TextView genderValue;
	private TextView genderAll;
	private TextView genderMale;
	private TextView genderFemale;
	private TextView startDateValue;
	private TextView endDateValue;
	private TextView tagValue;
	private TextView tagAll;
	private TextView tagDispatch;
	private TextView tagPromotion;
	private TextView tagTutor;
	private TextView tagWaiter;
	private TextView tagEtiquette;
	private TextView tagSecurity;
	private TextView tagModel;
	private TextView tagHost;
	private TextView tagTranslate;
	private TextView tagStaff;
	private TextView tagCall;
	private TextView tagFill;
	private TextView tagPerform;
	private TextView tagInterview;
	private TextView tagOther;

	private TextView settleValue;
	private TextView settleAll;
	private TextView settleDaily;
	private TextView settleWeekly;
	private TextView settleMonthly;
	private TextView settleFinished;

	private TextView resetButton;
	private TextView searchPanelSearchButton;

	/**
	 * Rows shown by the list; the search button empties it before a new filtered query so old rows
	 * don't mix with the new results.
	 */
	ArrayList<GuangchangModle> items = new ArrayList<GuangchangModle>();
	GuangchangListAdapter adapter;
	/**
	 * Static, so it refers to the XListView of the most recently created instance of this
	 * activity.
	 */
	static XListView listView;
	ImageView headerImage;

	private String title;

	/**
	 * The current page requested from the server. Refresh and a new filter search set it back to
	 * 1, and load-more sets it to the page after the last one loaded (loadedPageNo) before
	 * sending.
	 */
	int pageNo = 1;
	/**
	 * Highest page already loaded for the current query; load-more asks for loadedPageNo + 1, so
	 * if it holds 2 the next request is for page 3. A new filter search sets it to 0, which makes
	 * the first load-more after that ask for page 1.
	 */
	int loadedPageNo = 0;
	int pageIndex = 1;
	int pageSize = 10;

	String keyword = "";
	String area = "";
	/**
	 * City name read from the "city" preference (default 深圳) with a trailing 市 removed, used both
	 * to query districts and to label the whole-city option.
	 */
	String city;
	/**
	 * A non-empty value makes onCreate start with the banner search instead of the plain list.
	 */
	String bannerPara;
	/**
	 * Holds "" after the 全部 option or a reset, "只招男生" or "只招女生" when one gender is chosen, and
	 * "不限" after the active gender option is clicked a second time.
	 */
	String genderFilter = "";
	String jobFilter = "";
	String timeFilter = "";
	/**
	 * Multi-select filter values in click order. A value is only added when contains() is false,
	 * so each appears at most once, and an empty list means no restriction.
	 */
	ArrayList<String> dayTypes = new ArrayList<String>();
	ArrayList<String> jobTags = new ArrayList<String>();
	ArrayList<String> settlementTypes = new ArrayList<String>();
	ArrayList<String> selectedDistricts = new ArrayList<String>();
	/**
	 * District names for the current city, taken from AreaQuery; their order fixes both the button
	 * layout and the ids in districtIds.
	 */
	ArrayList<String> districts = new ArrayList<String>();

	private String listUrl;
	private String searchUrl;

	private SharedPreferences prefs;

	/**
	 * Chooses which query refresh and load-more repeat. Only the search button sets it, to true,
	 * and nothing here sets it back, so after one filter search the plain list is not requested
	 * again by scrolling.
	 */
	private boolean fromSearch = false;
	/**
	 * Single-request guard: each load method only queues a request when this is false and sets it
	 * to true first, so repeated taps or scrolls can't queue a second list request until it is
	 * cleared again.
	 */
	boolean loading = false;

	/**
	 * 填充城区按钮
	 */
	private void fillDistrictButtons() {
		// Uses 80% of the display width as the width of the sliding panel's content when sizing
		// the buttons.
		int screenWidth = (int) (((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 0.8);
		// With no districts for the city the table stays empty, and districtIds later gets length
		// 0.
		if (districts.size() > 0) {
			// Two buttons per row, rounded up: 5 districts give ceil(2.5) = 3 rows, and the last
			// row holds one button.
			int rowCount = (int) Math.ceil(districts.size() / 2.0);
			for (int i = 0; i < rowCount; i++) {
				TableRow tableRow = new TableRow(this);
				tableRow.setPaddingRelative(30, 10, 20, 10);
				for (int j = 0; j < 2; j++) {
					// Guards the second slot of the last row when the count is odd, so no index
					// past the end is read.
					if (i * 2 + j < districts.size()) {
						TextView districtButton = new TextView(this);
						String district = districts.get(i * 2 + j);
						// Drops a trailing 区 from the label only; the full name stays in
						// districts.
						if (districts.get(i * 2 + j).endsWith("区")) {
							district = district.substring(0, district.length() - 1);
						}
						districtButton.setText(district);
						// i + j is 0 only for the first button, which is drawn in the selected
						// style as the initial default, matching what the reset button restores.
						if (i + j == 0) {
							districtButton.setBackgroundDrawable(getResources().getDrawable(
									R.color.filter_selected));
							districtButton.setTextColor(getResources().getColor(R.color.district_all));
						} else {
							districtButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.filter_value_bg));
							districtButton.setTextColor(getResources().getColor(R.color.district_item));
						}
						districtButton.setPadding(5, 15, 5, 15);
						districtButton.setTextSize(14);
						districtButton.setMinEms(2);
						districtButton.setSingleLine(true);
						districtButton.setEllipsize(TextUtils.TruncateAt.END);
						// Each button gets half of the panel width minus 120 px of padding; on a
						// 1080 px display that is (864 - 120) / 2 = 372 px.
						districtButton.setWidth((screenWidth - 60 - 60) / 2);
						districtButton.setGravity(Gravity.CENTER);
						// Gives button index k the id k + 1001 (row 1, slot 1 is index 3 and gets
						// id 1004). onCreate fills districtIds with the same formula, and the
						// reset button finds the buttons by these ids.
						districtButton.setId(i * 2 + j + 1 + 1000);
						tableRow.addView(districtButton);
						districtButton.setOnClickListener(districtClickListener);
						// A 20 px blank TextView after every button acts as horizontal spacing
						// within the row.
						TextView separator = new TextView(this);
						separator.setWidth(20);
						tableRow.addView(separator);
					}

				}
				districtTable.addView(tableRow);
			}
		}
	}

	/**
	 * Builds the screen, starts the first list request and wires every header and filter-panel
	 * view to this activity's onClick.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guangchang_list);

		// 获取从banner传过来的参数
		bannerPara = getIntent().getExtras().getString("banner_para", "");
		// 获取从入口传过来的标题
		title = getIntent().getExtras().getString("title", "");
		if (title != null && !"".equals(title)) {
			((TextView) findViewById(R.id.header_label)).setText(title);
		}

		listUrl = ApiUrls.guangchangListUrl;
		searchUrl = ApiUrls.guangchangFilterUrl;

		prefs = getSharedPreferences("jrdr.setting", MODE_PRIVATE);
		// Reads the city from the private "jrdr.setting" preferences, so the districts offered
		// depend on what was last stored there.
		city = prefs.getString("city", "深圳");
		if (city.endsWith("市")) {
			city = city.substring(0, city.length() - 1);
		}
		// Must be loaded before the sliding menu is filled, because fillDistrictButtons and the
		// districtIds loop both read this list.
		districts = AreaQuery.queryAreaNamesViaHelper(this, city);

		slidingMenu = new SlidingMenu(this);
		// The filter panel slides in from the right, and TOUCHMODE_MARGIN means a swipe only opens
		// it when it starts at the screen edge.
		slidingMenu.setMode(SlidingMenu.RIGHT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setBehindOffsetRes(R.dimen.menu_behind_offset);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.filter_panel);

		// The back, search and menu views live in the activity's own layout, not in the sliding
		// menu, so they are bound with the activity's findViewById.
		bindHeaderViews();

		headerImage = (ImageView) findViewById(R.id.header_image);
		listView = (XListView) findViewById(R.id.listView_main);
		// The initial query depends only on the banner parameter; both paths leave fromSearch
		// false, so later refreshes use loadList.
		if ("".equals(bannerPara)) {
			loadList();
		} else {
			loadBannerList();
		}
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		// The adapter is given the same items list that the search button later clears.
		adapter = new GuangchangListAdapter(this, items, false);
		listView.setAdapter(adapter);

		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new ActivityItemClickListener(this));

		// 筛选控件的初始化开始
		filterToggleTop = (RelativeLayout) slidingMenu.findViewById(R.id.sm_filter_toggle_top);
		// These toggle ids and the panels they open don't pair up by name. onClick maps toggle_top
		// to the day panel, toggle_day to the date panel, toggle_date to the gender panel and
		// toggle_gender to the settlement panel.
		filterToggleTop.setOnClickListener(this);

		dayPanel = (LinearLayout) slidingMenu.findViewById(R.id.sm_filter_day_panel);

		filterToggleDay = (RelativeLayout) slidingMenu.findViewById(R.id.sm_filter_toggle_day);
		filterToggleDay.setOnClickListener(this);

		datePanel = (LinearLayout) slidingMenu.findViewById(R.id.sm_filter_date_panel);
		filterToggleDistrict = (RelativeLayout) slidingMenu.findViewById(R.id.sm_filter_toggle_district);
		filterToggleDistrict.setOnClickListener(this);

		districtPanel = (LinearLayout) slidingMenu.findViewById(R.id.sm_filter_district_panel);

		filterToggleDate = (RelativeLayout) slidingMenu.findViewById(R.id.sm_filter_toggle_date);
		filterToggleDate.setOnClickListener(this);

		genderPanel = (LinearLayout) slidingMenu.findViewById(R.id.sm_filter_gender_panel);

		filterToggleTag = (RelativeLayout) slidingMenu.findViewById(R.id.sm_filter_toggle_tag);
		filterToggleTag.setOnClickListener(this);

		tagPanel = (LinearLayout) slidingMenu.findViewById(R.id.sm_filter_tag_panel);

		filterToggleGender = (RelativeLayout) slidingMenu.findViewById(R.id.sm_filter_toggle_gender);
		filterToggleGender.setOnClickListener(this);

		settlePanel = (LinearLayout) slidingMenu.findViewById(R.id.sm_filter_settle_panel);
		// districtTable has to be assigned before fillDistrictButtons runs, because that method
		// adds its rows straight to this table.
		districtTable = (TableLayout) slidingMenu.findViewById(R.id.district_table);
		cityAllLabel = (TextView) slidingMenu.findViewById(R.id.filter_option_city_all);
		cityAllLabel.setText("全" + city);
		fillDistrictButtons();
		// Same numbering as the ids set in fillDistrictButtons: with 3 districts this holds {1001,
		// 1002, 1003}.
		districtIds = new int[districts.size()];
		for (int i = 0; i < districts.size(); i++) {
			districtIds[i] = i + 1001;
		}

		dayValue = (TextView) slidingMenu.findViewById(R.id.sm_filter_day_value);
		dayAll = (TextView) slidingMenu.findViewById(R.id.day_all);
		dayAll.setOnClickListener(this);
		weekendOption = (TextView) slidingMenu.findViewById(R.id.filter_option_weekend);
		weekendOption.setOnClickListener(this);
		holidayOption = (TextView) slidingMenu.findViewById(R.id.filter_option_holiday);
		holidayOption.setOnClickListener(this);
		summerOption = (TextView) slidingMenu.findViewById(R.id.filter_option_summer);
		summerOption.setOnClickListener(this);
		districtValue = (TextView) slidingMenu.findViewById(R.id.sm_filter_district_value);

		startDateValue = (TextView) slidingMenu.findViewById(R.id.sm_filter_start_date_value);
		startDateValue.setOnClickListener(this);
		endDateValue = (TextView) slidingMenu.findViewById(R.id.sm_filter_end_date_value);
		endDateValue.setOnClickListener(this);
		genderValue = (TextView) slidingMenu.findViewById(R.id.sm_filter_gender_value);
		genderAll = (TextView) slidingMenu.findViewById(R.id.filter_option_gender_all);
		genderAll.setOnClickListener(this);
		genderMale = (TextView) slidingMenu.findViewById(R.id.filter_option_gender_male);
		genderMale.setOnClickListener(this);
		genderFemale = (TextView) slidingMenu.findViewById(R.id.filter_option_gender_female);
		genderFemale.setOnClickListener(this);
		tagValue = (TextView) slidingMenu.findViewById(R.id.sm_filter_tag_value);
		tagAll = (TextView) slidingMenu.findViewById(R.id.tag_all);
		tagAll.setOnClickListener(this);
		tagDispatch = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_dispatch);
		tagDispatch.setOnClickListener(this);
		tagPromotion = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_promotion);
		tagPromotion.setOnClickListener(this);
		tagTutor = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_tutor);
		tagTutor.setOnClickListener(this);
		tagWaiter = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_waiter);
		tagWaiter.setOnClickListener(this);
		tagEtiquette = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_etiquette);
		tagEtiquette.setOnClickListener(this);
		tagSecurity = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_security);
		tagSecurity.setOnClickListener(this);
		tagModel = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_model);
		tagModel.setOnClickListener(this);
		tagHost = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_host);
		tagHost.setOnClickListener(this);
		tagTranslate = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_translate);
		tagTranslate.setOnClickListener(this);
		tagStaff = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_staff);
		tagStaff.setOnClickListener(this);
		tagCall = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_call);
		tagCall.setOnClickListener(this);
		tagFill = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_fill);
		tagFill.setOnClickListener(this);
		tagPerform = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_perform);
		tagPerform.setOnClickListener(this);
		tagInterview = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_interview);
		tagInterview.setOnClickListener(this);
		tagOther = (TextView) slidingMenu.findViewById(R.id.filter_option_tag_other);
		tagOther.setOnClickListener(this);

		settleValue = (TextView) slidingMenu.findViewById(R.id.sm_filter_settle_value);
		settleAll = (TextView) slidingMenu.findViewById(R.id.settle_all);
		settleAll.setOnClickListener(this);
		settleDaily = (TextView) slidingMenu.findViewById(R.id.filter_option_settle_daily);
		settleDaily.setOnClickListener(this);
		settleWeekly = (TextView) slidingMenu.findViewById(R.id.filter_option_settle_weekly);
		settleWeekly.setOnClickListener(this);
		settleMonthly = (TextView) slidingMenu.findViewById(R.id.filter_option_settle_monthly);
		settleMonthly.setOnClickListener(this);
		settleFinished = (TextView) slidingMenu.findViewById(R.id.filter_option_settle_finished);
		settleFinished.setOnClickListener(this);

		resetButton = (TextView) slidingMenu.findViewById(R.id.filter_panel_reset);
		resetButton.setOnClickListener(this);
		searchPanelSearchButton = (TextView) slidingMenu.findViewById(R.id.filter_panel_search);
		searchPanelSearchButton.setOnClickListener(this);
		// 筛选控件初始化结束
	}

	/**
	 * Binds the three header controls in the activity layout to onClick: back, open search, and
	 * show or hide the filter menu.
	 */
	private void bindHeaderViews() {
		// 跳转返回
		backButton = (TextView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);

		// 搜索
		searchEntry = (TextView) findViewById(R.id.h_search_entry);
		searchEntry.setOnClickListener(this);

		// 侧边栏显示，隐藏
		menuButton = (TextView) findViewById(R.id.h_search_menu);
		menuButton.setOnClickListener(this);

	}

	/**
	 * Created when the activity object is constructed, before onCreate runs, so
	 * fillDistrictButtons can already attach it to every district button.
	 */
	View.OnClickListener districtClickListener = new CityFilterClickListener(this);

	/**
	 * 得到过滤后的活动集合
	 */
	private void requestFilteredList() {
		// Does nothing while another request is pending, so a search tap during loading leaves
		// only the earlier request queued.
		if (!loading) {
			loading = true;
			// The wait indicator is shown before the request is queued and stays up until
			// something hides it again.
			showWait(true);
			StringRequest searchListRequest = new FilteredActivityListRequest(GuangChangActivity.this, Request.Method.POST,
					searchUrl, new GuangChangPageListener2(GuangChangActivity.this), new NetworkErrorListener(
							GuangChangActivity.this));
			queue.add(searchListRequest);
			// Each attempt waits AppConfig.timeoutSeconds * 1000 ms, with one retry. With a 1.0
			// backoff multiplier, Volley grows the retry's timeout by its own size, so 10 s
			// becomes 20 s on the retry.
			searchListRequest.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1, 1.0f));
		}
	}

	/** 按banner参数获取活动集合 */
	private void loadBannerList() {
		if (!loading) {
			loading = true;
			showWait(true);
			// Sends the banner query to searchUrl, the same endpoint the filter search uses, but
			// with a different request body and error listener. No retry policy is set here.
			BannerSearchRequest bannerListRequest = new BannerSearchRequest(GuangChangActivity.this, Request.Method.POST,
					searchUrl, new GuangChangPageListener3(GuangChangActivity.this), new HideWaitErrorListener(
							GuangChangActivity.this));
			queue.add(bannerListRequest);
		}
	}

	/**
	 * 得到所有的活动集合
	 */
	private void loadList() {
		if (!loading) {
			loading = true;
			showWait(true);
			// Posts to listUrl with its own page listener and error listener, separate from those
			// of the banner and filtered requests.
			StringRequest ac = new ActivityListRequest(GuangChangActivity.this, Request.Method.POST, listUrl,
					new GuangChangPageListener(GuangChangActivity.this), new GuangChangPageErrorListener(
							GuangChangActivity.this));
			queue.add(ac);
			// Same timeout and retry settings as the filtered request.
			ac.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1, 1.0f));
		}
	}

	/** 设置筛选面板中被选中项的背景色 */
	private void setFilterSelected(TextView textView, boolean selected) {
		// A null view is ignored. Selected means the filter_selected background with district_all
		// text; unselected means a white background with filter_unselected_text.
		if (textView != null) {
			if (selected) {
				textView.setBackgroundColor(getResources().getColor(R.color.filter_selected));
				textView.setTextColor(getResources().getColor(R.color.district_all));
			} else {
				textView.setBackgroundColor(getResources().getColor(R.color.white));
				textView.setTextColor(getResources().getColor(R.color.filter_unselected_text));
			}
		}
	}

	/** 如果开始时间在结束时间之后就提示用户 */
	private boolean checkDateRange() {
		boolean checkResult = true;
		// The check only runs when both bounds are set; with either one empty the range counts as
		// valid.
		if (!"".equals(startDate) && !"".equals(endDate)) {
			// Removing the dashes turns YYYY-MM-DD into an eight-digit YYYYMMDD number, whose
			// numeric order matches calendar order, so a plain int comparison is enough.
			String startDateString = startDate.replace("-", "");
			String endDateString = endDate.replace("-", "");
			try {
				int start = Integer.parseInt(startDateString.trim());
				int end = Integer.parseInt(endDateString.trim());
				// Equal dates pass, and only a start strictly after the end is rejected with a
				// toast.
				if (start > end) {
					showToast("结束时间不能小于开始时间!!!");
					checkResult = false;
				}
			} catch (Exception e) {
			}

		}
		// If either string fails to parse, the exception is swallowed and the result stays true,
		// so the search still goes ahead.
		return checkResult;
	}

	/**
	 * Central handler for every header control and filter-panel option. The filter cases only
	 * change fields and repaint views; a request is sent only by the search button.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_button: 			// 返回上一级
				finish();
				break;

			case R.id.h_search_entry: 		// 搜索
				startActivity(new Intent(this, SearchResult.class));
				break;

			case R.id.h_search_menu: 		// 显示滑动界面，再点击一次隐藏
				// The same button both opens and closes the filter menu.
				slidingMenu.toggle();
				break;

			case R.id.sm_filter_toggle_top:
				// Each section toggle flips its panel between GONE and VISIBLE. A panel in the
				// INVISIBLE state matches neither branch and is left unchanged.
				if (dayPanel.getVisibility() == View.GONE) {
					dayPanel.setVisibility(View.VISIBLE);
				} else if (dayPanel.getVisibility() == View.VISIBLE) {
					dayPanel.setVisibility(View.GONE);
				}
				break;

			case R.id.sm_filter_toggle_day:
				if (datePanel.getVisibility() == View.GONE) {
					datePanel.setVisibility(View.VISIBLE);
				} else if (datePanel.getVisibility() == View.VISIBLE) {
					datePanel.setVisibility(View.GONE);
				}
				break;

			case R.id.sm_filter_toggle_district:
				if (districtPanel.getVisibility() == View.GONE) {
					districtPanel.setVisibility(View.VISIBLE);
				} else if (districtPanel.getVisibility() == View.VISIBLE) {
					districtPanel.setVisibility(View.GONE);
				}
				break;

			case R.id.sm_filter_toggle_date:
				if (genderPanel.getVisibility() == View.GONE) {
					genderPanel.setVisibility(View.VISIBLE);
				} else if (genderPanel.getVisibility() == View.VISIBLE) {
					genderPanel.setVisibility(View.GONE);
				}
				break;

			case R.id.sm_filter_toggle_gender:
				if (settlePanel.getVisibility() == View.GONE) {
					settlePanel.setVisibility(View.VISIBLE);
				} else if (settlePanel.getVisibility() == View.VISIBLE) {
					settlePanel.setVisibility(View.GONE);
				}
				break;

			case R.id.sm_filter_toggle_tag:
				if (tagPanel.getVisibility() == View.GONE) {
					tagPanel.setVisibility(View.VISIBLE);
				} else if (tagPanel.getVisibility() == View.VISIBLE) {
					tagPanel.setVisibility(View.GONE);
				}
				break;

			// Choosing 全部 empties dayTypes, unhighlights the three specific options and shows 不限.
			case R.id.day_all: 				// 时段全部
				setFilterSelected(dayAll, true);
				dayTypes.clear();
				setFilterSelected(weekendOption, false);
				setFilterSelected(holidayOption, false);
				setFilterSelected(summerOption, false);
				dayValue.setText("不限");
				break;

			// Day options are multi-select toggles. A click removes the value if it is present,
			// otherwise adds it and unhighlights 全部. The summary then shows 不限 for none, the
			// single value for one, or a count: weekend then holiday gives "已选2项".
			case R.id.filter_option_weekend: // 时段周末
				if (dayTypes.contains("周末")) {
					setFilterSelected(weekendOption, false);
					// Removes by index rather than by value, and breaks after the first match;
					// because values are unique, that one removal is all that is needed.
					for (int i = 0; i < dayTypes.size(); i++) {
						if ("周末".equals(dayTypes.get(i))) {
							dayTypes.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(weekendOption, true);
					setFilterSelected(dayAll, false);
					dayTypes.add("周末");
				}
				// Reselects 全部 once the last specific option is turned off, so the panel never
				// shows nothing selected.
				if (dayTypes.size() == 0) {
					setFilterSelected(dayAll, true);
					dayValue.setText("不限");
				} else if (dayTypes.size() == 1) {
					dayValue.setText(dayTypes.get(0));
					setFilterSelected(dayAll, false);
				} else {
					dayValue.setText("已选" + dayTypes.size() + "项");
					setFilterSelected(dayAll, false);
				}
				break;

			// Same toggle and summary rules as the weekend option, applied to the 节假日 value.
			case R.id.filter_option_holiday: // 时段节假日
				if (dayTypes.contains("节假日")) {
					setFilterSelected(holidayOption, false);
					for (int i = 0; i < dayTypes.size(); i++) {
						if ("节假日".equals(dayTypes.get(i))) {
							dayTypes.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(holidayOption, true);
					setFilterSelected(dayAll, false);
					dayTypes.add("节假日");
				}
				if (dayTypes.size() == 0) {
					setFilterSelected(dayAll, true);
					dayValue.setText("不限");
				} else if (dayTypes.size() == 1) {
					dayValue.setText(dayTypes.get(0));
					setFilterSelected(dayAll, false);
				} else {
					dayValue.setText("已选" + dayTypes.size() + "项");
					setFilterSelected(dayAll, false);
				}
				break;

			// Same toggle and summary rules as the weekend option, applied to the 暑期 value.
			case R.id.filter_option_summer: // 时段暑期
				if (dayTypes.contains("暑期")) {
					setFilterSelected(summerOption, false);
					for (int i = 0; i < dayTypes.size(); i++) {
						if ("暑期".equals(dayTypes.get(i))) {
							dayTypes.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(summerOption, true);
					setFilterSelected(dayAll, false);
					dayTypes.add("暑期");
				}
				if (dayTypes.size() == 0) {
					setFilterSelected(dayAll, true);
					dayValue.setText("不限");
				} else if (dayTypes.size() == 1) {
					dayValue.setText(dayTypes.get(0));
					setFilterSelected(dayAll, false);
				} else {
					dayValue.setText("已选" + dayTypes.size() + "项");
					setFilterSelected(dayAll, false);
				}
				break;

			case R.id.sm_filter_start_date_value: // 开始时间选择
				// Passes districtValue along with the start-date view, and this activity in two
				// argument positions, to the shared picker helper.
				DatePickerHelper.showStartDatePicker(GuangChangActivity.this, this, GuangChangActivity.this, startDateValue, districtValue);
				break;

			case R.id.sm_filter_end_date_value: // 结束时间选择
				DatePickerHelper.showEndDatePicker(GuangChangActivity.this, this, GuangChangActivity.this, endDateValue, districtValue);
				break;

			// Single-select reset: only 全部 stays highlighted and genderFilter becomes the empty
			// string.
			case R.id.filter_option_gender_all: // 性别要求全部
				setFilterSelected(genderAll, true);
				setFilterSelected(genderMale, false);
				setFilterSelected(genderFemale, false);
				genderFilter = "";
				genderValue.setText("不限");
				break;

			// Gender options behave like radio buttons. Picking one highlights it alone, and
			// clicking the active one again returns to 全部 but stores "不限" rather than "".
			case R.id.filter_option_gender_male: // 性别要求男生
				if ("只招男生".equals(genderFilter)) {
					setFilterSelected(genderAll, true);
					setFilterSelected(genderMale, false);
					setFilterSelected(genderFemale, false);
					genderFilter = "不限";
					genderValue.setText(genderFilter);
				} else {
					setFilterSelected(genderAll, false);
					setFilterSelected(genderMale, true);
					setFilterSelected(genderFemale, false);
					genderFilter = "只招男生";
					genderValue.setText(genderFilter);
				}
				break;

			// Mirror of the male option: selecting it replaces any male choice, because only one
			// gender value is ever stored.
			case R.id.filter_option_gender_female: // 性别要求女生
				if ("只招女生".equals(genderFilter)) {
					setFilterSelected(genderAll, true);
					setFilterSelected(genderMale, false);
					setFilterSelected(genderFemale, false);
					genderFilter = "不限";
					genderValue.setText(genderFilter);
				} else {
					setFilterSelected(genderAll, false);
					setFilterSelected(genderMale, false);
					setFilterSelected(genderFemale, true);
					genderFilter = "只招女生";
					genderValue.setText(genderFilter);
				}
				break;

			// Clears every job tag and its highlight, leaving 全部 as the only selected tag.
			case R.id.tag_all: 				// 工作标签身份全部
				setFilterSelected(tagAll, true);
				jobTags.clear();
				setFilterSelected(tagDispatch, false);
				setFilterSelected(tagPromotion, false);
				setFilterSelected(tagTutor, false);
				setFilterSelected(tagWaiter, false);
				setFilterSelected(tagEtiquette, false);
				setFilterSelected(tagSecurity, false);
				setFilterSelected(tagModel, false);
				setFilterSelected(tagHost, false);
				setFilterSelected(tagTranslate, false);
				setFilterSelected(tagStaff, false);
				setFilterSelected(tagCall, false);
				setFilterSelected(tagFill, false);
				setFilterSelected(tagPerform, false);
				setFilterSelected(tagInterview, false);
				setFilterSelected(tagOther, false);
				tagValue.setText("不限");
				break;

			// Job tags follow the same multi-select toggle and summary rules as the day options.
			// Each case differs only in its view and the value it stores.
			case R.id.filter_option_tag_dispatch: // 工作标签身份派发
				if (jobTags.contains("派发")) {
					setFilterSelected(tagDispatch, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("派发".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagDispatch, true);
					setFilterSelected(tagAll, false);
					jobTags.add("派发");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			case R.id.filter_option_tag_promotion: // 工作标签身份促销
				if (jobTags.contains("促销")) {
					setFilterSelected(tagPromotion, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("促销".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagPromotion, true);
					setFilterSelected(tagAll, false);
					jobTags.add("促销");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			case R.id.filter_option_tag_tutor: // 工作标签身份家教
				if (jobTags.contains("家教")) {
					setFilterSelected(tagTutor, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("家教".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagTutor, true);
					setFilterSelected(tagAll, false);
					jobTags.add("家教");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			case R.id.filter_option_tag_waiter: // 工作标签身份服务员
				if (jobTags.contains("服务员")) {
					setFilterSelected(tagWaiter, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("服务员".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagWaiter, true);
					setFilterSelected(tagAll, false);
					jobTags.add("服务员");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			case R.id.filter_option_tag_etiquette: // 工作标签身份礼仪
				if (jobTags.contains("礼仪")) {
					setFilterSelected(tagEtiquette, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("礼仪".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagEtiquette, true);
					setFilterSelected(tagAll, false);
					jobTags.add("礼仪");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			// The stored value here is 安保人员, so that string, not a shorter label, is what the
			// summary shows when it is the only selected tag.
			case R.id.filter_option_tag_security: // 工作标签身份安保
				if (jobTags.contains("安保人员")) {
					setFilterSelected(tagSecurity, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("安保人员".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagSecurity, true);
					setFilterSelected(tagAll, false);
					jobTags.add("安保人员");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			case R.id.filter_option_tag_model: // 工作标签身份模特
				if (jobTags.contains("模特")) {
					setFilterSelected(tagModel, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("模特".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagModel, true);
					setFilterSelected(tagAll, false);
					jobTags.add("模特");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			case R.id.filter_option_tag_host: // 工作标签身份主持
				if (jobTags.contains("主持")) {
					setFilterSelected(tagHost, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("主持".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagHost, true);
					setFilterSelected(tagAll, false);
					jobTags.add("主持");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			case R.id.filter_option_tag_translate: // 工作标签身份翻译
				if (jobTags.contains("翻译")) {
					setFilterSelected(tagTranslate, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("翻译".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagTranslate, true);
					setFilterSelected(tagAll, false);
					jobTags.add("翻译");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			// Stores 工作人员; like every tag case, it toggles membership and then rewrites the tag
			// summary from jobTags.size().
			case R.id.filter_option_tag_staff: // 工作标签身份工作人员
				if (jobTags.contains("工作人员")) {
					setFilterSelected(tagStaff, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("工作人员".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagStaff, true);
					setFilterSelected(tagAll, false);
					jobTags.add("工作人员");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			case R.id.filter_option_tag_call: // 工作标签身份话务
				if (jobTags.contains("话务")) {
					setFilterSelected(tagCall, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("话务".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagCall, true);
					setFilterSelected(tagAll, false);
					jobTags.add("话务");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			case R.id.filter_option_tag_fill: // 工作标签身份充场
				if (jobTags.contains("充场")) {
					setFilterSelected(tagFill, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("充场".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagFill, true);
					setFilterSelected(tagAll, false);
					jobTags.add("充场");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			case R.id.filter_option_tag_perform: // 工作标签身份演艺
				if (jobTags.contains("演艺")) {
					setFilterSelected(tagPerform, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("演艺".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagPerform, true);
					setFilterSelected(tagAll, false);
					jobTags.add("演艺");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			case R.id.filter_option_tag_interview: // 工作标签身份访谈
				if (jobTags.contains("访谈")) {
					setFilterSelected(tagInterview, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("访谈".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagInterview, true);
					setFilterSelected(tagAll, false);
					jobTags.add("访谈");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			// The last tag case. With more than one tag selected the summary only shows a count,
			// such as "已选3项", not the names.
			case R.id.filter_option_tag_other: // 工作标签身份其他
				if (jobTags.contains("其他")) {
					setFilterSelected(tagOther, false);
					for (int i = 0; i < jobTags.size(); i++) {
						if ("其他".equals(jobTags.get(i))) {
							jobTags.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(tagOther, true);
					setFilterSelected(tagAll, false);
					jobTags.add("其他");
				}
				if (jobTags.size() == 0) {
					tagValue.setText("不限");
					setFilterSelected(tagAll, true);
				} else if (jobTags.size() == 1) {
					tagValue.setText(jobTags.get(0));
					setFilterSelected(tagAll, false);
				} else {
					tagValue.setText("已选" + jobTags.size() + "项");
					setFilterSelected(tagAll, false);
				}
				break;

			// Clears all settlement types, leaving 全部 as the only selected option.
			case R.id.settle_all: 			// 结算全部
				setFilterSelected(settleAll, true);
				settlementTypes.clear();
				setFilterSelected(settleDaily, false);
				setFilterSelected(settleWeekly, false);
				setFilterSelected(settleMonthly, false);
				setFilterSelected(settleFinished, false);
				settleValue.setText("不限");
				break;

			// Settlement options use the same multi-select rules, with the values 日结, 周结, 月结 and
			// 完工结.
			case R.id.filter_option_settle_daily: // 结算日结
				if (settlementTypes.contains("日结")) {
					setFilterSelected(settleDaily, false);
					for (int i = 0; i < settlementTypes.size(); i++) {
						if ("日结".equals(settlementTypes.get(i))) {
							settlementTypes.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(settleDaily, true);
					setFilterSelected(settleAll, false);
					settlementTypes.add("日结");
				}
				if (settlementTypes.size() == 0) {
					settleValue.setText("不限");
					setFilterSelected(settleAll, true);
				} else if (settlementTypes.size() == 1) {
					settleValue.setText(settlementTypes.get(0));
					setFilterSelected(settleAll, false);
				} else {
					settleValue.setText("已选" + settlementTypes.size() + "项");
					setFilterSelected(settleAll, false);
				}
				break;

			case R.id.filter_option_settle_weekly: // 结算周结
				if (settlementTypes.contains("周结")) {
					setFilterSelected(settleWeekly, false);
					for (int i = 0; i < settlementTypes.size(); i++) {
						if ("周结".equals(settlementTypes.get(i))) {
							settlementTypes.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(settleWeekly, true);
					setFilterSelected(settleAll, false);
					settlementTypes.add("周结");
				}
				if (settlementTypes.size() == 0) {
					settleValue.setText("不限");
					setFilterSelected(settleAll, true);
				} else if (settlementTypes.size() == 1) {
					settleValue.setText(settlementTypes.get(0));
					setFilterSelected(settleAll, false);
				} else {
					settleValue.setText("已选" + settlementTypes.size() + "项");
					setFilterSelected(settleAll, false);
				}
				break;

			case R.id.filter_option_settle_monthly: // 结算月结
				if (settlementTypes.contains("月结")) {
					setFilterSelected(settleMonthly, false);
					for (int i = 0; i < settlementTypes.size(); i++) {
						if ("月结".equals(settlementTypes.get(i))) {
							settlementTypes.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(settleMonthly, true);
					setFilterSelected(settleAll, false);
					settlementTypes.add("月结");
				}
				if (settlementTypes.size() == 0) {
					settleValue.setText("不限");
					setFilterSelected(settleAll, true);
				} else if (settlementTypes.size() == 1) {
					settleValue.setText(settlementTypes.get(0));
					setFilterSelected(settleAll, false);
				} else {
					settleValue.setText("已选" + settlementTypes.size() + "项");
					setFilterSelected(settleAll, false);
				}
				break;

			// Turning off the only selected settlement type makes the list empty, so 全部 is
			// highlighted again and the summary shows 不限.
			case R.id.filter_option_settle_finished: // 结算完工结
				if (settlementTypes.contains("完工结")) {
					setFilterSelected(settleFinished, false);
					for (int i = 0; i < settlementTypes.size(); i++) {
						if ("完工结".equals(settlementTypes.get(i))) {
							settlementTypes.remove(i);
							break;
						}
					}
				} else {
					setFilterSelected(settleFinished, true);
					setFilterSelected(settleAll, false);
					settlementTypes.add("完工结");
				}
				if (settlementTypes.size() == 0) {
					settleValue.setText("不限");
					setFilterSelected(settleAll, true);
				} else if (settlementTypes.size() == 1) {
					settleValue.setText(settlementTypes.get(0));
					setFilterSelected(settleAll, false);
				} else {
					settleValue.setText("已选" + settlementTypes.size() + "项");
					setFilterSelected(settleAll, false);
				}
				break;

			// Returns every filter to its default in both fields and views. It sends no request,
			// so the list keeps showing the old results until search is pressed.
			case R.id.filter_panel_reset: // 重置
				setFilterSelected(dayAll, true);
				dayTypes.clear();
				setFilterSelected(weekendOption, false);
				setFilterSelected(holidayOption, false);
				setFilterSelected(summerOption, false);
				dayValue.setText("不限");
				// Clears the shared static dates, so checkDateRange passes again after a reset.
				startDate = "";
				endDate = "";
				startDateValue.setText("未选择");
				endDateValue.setText("未选择");
				districtValue.setText("不限");

				// Starts at index 1 because index 0 is repainted as selected just below. With 5
				// districts, ids 1002 to 1005 go back to the plain style and 1001 is highlighted,
				// matching the layout fillDistrictButtons first drew.
				for (int i = 1; i < districtIds.length; i++) {
					TextView districtButton = (TextView) findViewById(districtIds[i]);
					districtButton.setBackgroundResource(R.drawable.filter_value_bg);
					districtButton.setTextColor(getResources().getColor(R.color.district_item));
				}
				// Guards the case of a city with no districts, where districtIds is empty and
				// there is no first button to highlight.
				if (districtIds.length > 0) {
					TextView districtAllButton = (TextView) findViewById(districtIds[0]);
					districtAllButton.setBackgroundDrawable(getResources().getDrawable(R.color.filter_selected));
					districtAllButton.setTextColor(getResources().getColor(R.color.district_all));
				}
				// Emptied together with the button styles, so the stored selection and the
				// highlights agree after a reset.
				selectedDistricts.clear();
				cityAllLabel.setText("全" + city);

				setFilterSelected(genderAll, true);
				setFilterSelected(genderMale, false);
				setFilterSelected(genderFemale, false);
				genderFilter = "";
				genderValue.setText("不限");
				setFilterSelected(tagAll, true);
				jobTags.clear();
				setFilterSelected(tagDispatch, false);
				setFilterSelected(tagPromotion, false);
				setFilterSelected(tagTutor, false);
				setFilterSelected(tagWaiter, false);
				setFilterSelected(tagEtiquette, false);
				setFilterSelected(tagSecurity, false);
				setFilterSelected(tagModel, false);
				setFilterSelected(tagHost, false);
				setFilterSelected(tagTranslate, false);
				setFilterSelected(tagStaff, false);
				setFilterSelected(tagCall, false);
				setFilterSelected(tagFill, false);
				setFilterSelected(tagPerform, false);
				setFilterSelected(tagInterview, false);
				setFilterSelected(tagOther, false);
				tagValue.setText("不限");
				setFilterSelected(settleAll, true);
				settlementTypes.clear();
				setFilterSelected(settleDaily, false);
				setFilterSelected(settleWeekly, false);
				setFilterSelected(settleMonthly, false);
				setFilterSelected(settleFinished, false);
				settleValue.setText("不限");
				break;

			case R.id.filter_panel_search: // 搜索
				// A start date after the end date stops the search here: the list is not cleared
				// and the menu stays open.
				if (checkDateRange()) {
					// Empties the shown rows first so results from the previous query are not
					// mixed with the new first page.
					if (items != null && items.size() > 0) {
						items.clear();
						adapter.notifyDataSetInvalidated();
					}
					// A new filter search always starts over at page 1, and setting loadedPageNo
					// to 0 makes the next load-more continue at page 2 of this query once page 1
					// is counted.
					pageNo = 1;
					loadedPageNo = 0;
					// From here on, refresh and load-more repeat the filtered query instead of the
					// plain list.
					fromSearch = true;
					requestFilteredList();
					// Closes the panel after queuing the request, so the results appear in the
					// list underneath.
					slidingMenu.toggle();
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Stops both the pull-to-refresh header and the load-more footer and shows 刚刚 as the last
	 * refresh time. It is final and package-private.
	 */
	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// A refresh always starts again from page 1, repeating whichever query the list currently
		// shows. It is ignored while a request is in flight.
		if (loading) {
			return;
		}
		// Only pageNo is reset to 1; loadedPageNo keeps its value, so the next load-more follows
		// it rather than the refreshed page.
		pageNo = 1;
		if (!fromSearch) {
			loadList();
		} else {
			requestFilteredList();
		}
	}

	@Override
	public void onLoadMore() {
		// Load-more moves one page forward on the current query, either the plain list or the
		// filtered one; it is ignored while a request is in flight.
		if (loading) {
			return;
		}
		if (!fromSearch) {
			pageNo = loadedPageNo + 1;
			loadList();
		} else {
			// Both branches compute the same page. They differ only in which request method sends
			// it.
			pageNo = loadedPageNo + 1;
			requestFilteredList();
		}
	}

	/**
	 * Dialog-cancel callback required by DialogInterface.OnCancelListener; cancelling has no
	 * effect on this screen.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {

	}

	/**
	 * Index callback required by IntClickCallback; this activity does not act on it.
	 */
	@Override
	public void onClick(int index) {

	}

	/**
	 * Created together with the activity object and given this activity, so the handler is ready
	 * before onCreate starts any request.
	 */
	Handler refreshHandler = new GuangChangHandler(this);
}
