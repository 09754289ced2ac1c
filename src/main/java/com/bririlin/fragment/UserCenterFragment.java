/*
 * Shows a user profile page: a header with profile details, counters and tab rows sits above a
 * pull-to-refresh list of activity items, and a footer image appears when the list is empty. On
 * resume, reload and pull-to-refresh, updateLoginState posts a user-info request when a user ID is
 * stored, and loadActivityPage posts a list request for currentType and currentPage. bindUserInfo
 * and bindActivityPage then put user and page data on the views. currentPage, loadedCurrentPage
 * and activityList form the shared paging state: page 1 replaces the list and later pages append
 * to it. Avatar changes go through onActivityResult, which crops a picked or camera image and
 * uploads a result path, while per-user values in the jrdr.setting preferences decide where
 * several header taps lead.
 */
package com.bririlin.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.albefen.protect.MyProtectActivity;
import com.albefen.resume.MyResumeWriteActivity2;
import com.rallano.adapter.ActivityRowAdapter;
import com.rallano.model.ActivityItem;
import com.rallano.model.ActivityPage;
import com.rallano.model.HomeStatistics;
import com.rallano.model.UserInfo2;
import com.rallano.view.RoundImageView;
import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.activity.Set;
import com.bririlin.api.ApiUrls;
import com.bririlin.common.ToastUtil;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.cache.BitmapUtils;
import com.bririlin.jianzhidaren.FindPJLoginActivity;
import com.bririlin.jianzhidaren.MyFragmentWelcomeActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.senab.us.image.ImagePagerActivity2;
import com.bririlin.ui.widget.DialogUtils;
import com.bririlin.ui.widget.IntClickCallback;
import com.bririlin.account.AuthenticationProgressActivity;
import com.bririlin.account.CertificationAutherActivity;
import com.bririlin.account.GoldAutherActivity;
import com.bririlin.account.GoldAutherCompleteActivity;
import com.bririlin.account.MyReputationActivity2;
import com.bririlin.account.MyResumeScanActivity;
import com.bririlin.account.MyWalletActivity;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.NetworkUtils;
import com.bririlin.helper.PrefsUtils;
import com.bririlin.helper.Validator;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

/**
 * Serves as the list's pull-to-refresh and load-more listener and as the click listener for the
 * header rows. It is also handed to BitmapUtils.pickImage as the fragment and as both callbacks.
 */
public class UserCenterFragment extends BaseFragment implements
		DialogInterface.OnCancelListener, View.OnClickListener, IntClickCallback,
		IXListViewListener {

	private View rootView;

	/**
	 * Builds a bare fragment; its views and state are set up later in onCreateView.
	 */
	public static UserCenterFragment newInstance(String val, String key) {

		UserCenterFragment args = new UserCenterFragment();

		return args;
	}

	private XListView listView;
	private View headerView;
	private View footerView;
	private RoundImageView avatarImage;
	private ImageView certificationIcon;
	private ImageView earnestIcon;
	private ImageView cameraIcon;
	private ImageView avatarPlaceholder;
	private TextView nameText;
	private RelativeLayout loginPromptLayout;
	private ActivityRowAdapter activityAdapter;
	/**
	 * These values are sent as the type parameter of the list request and passed to the adapter.
	 * Each case in updateTypeIndicator handles one of them.
	 */
	private final int TYPE_ALL = 0;
	private final int TYPE_TO_BE_HIRED = 1;
	private final int TYPE_CONFIRMED = 2;
	private final int TYPE_COLLECTION = 3;
	private int currentType = TYPE_ALL;
	/**
	 * Page the next list request asks for. Resume, reload, refresh and every tab change reset it
	 * to 1.
	 */
	private int currentPage = 1;
	/**
	 * Last page whose response was bound, or 0 before any. onLoadMore asks for this plus one, so a
	 * load-more that never binds is retried: with page 2 bound, a lost request for page 3 asks for
	 * page 3 again.
	 */
	private int loadedCurrentPage = 0;

	private TextView creditScoreView;
	private TextView brokenCountView;
	private TextView appliedCountView;
	private RelativeLayout allLayout;
	private RelativeLayout toBeConfirmedLayout;
	private RelativeLayout confirmedLayout;
	private RelativeLayout collectionLayout;
	private TextView collectionCountView;
	private TextView confirmedCountView;
	private TextView toBeConfirmedCountView;
	private TextView toBeHiredCountView;
	private RelativeLayout findJobLayout;

	/**
	 * Only one of the four indicator views is visible at a time, and updateTypeIndicator chooses
	 * it from currentType.
	 */
	private View collectionIndicator;

	private View confirmedIndicator;

	private View toBeConfirmedIndicator;

	private View toBeHiredIndicator;

	private RelativeLayout resumeLayout;

	private RelativeLayout protectLayout;

	private RelativeLayout walletLayout;

	private RelativeLayout settingsLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.user_center_fragment, container,
				false);

		listView = (XListView) rootView.findViewById(R.id.list_view);
		listView.setDivider(null);
		// Header and footer are inflated without a parent and become list rows, so they scroll
		// with the list. The empty-state image lives in the footer.
		headerView = inflater.inflate(R.layout.user_center_header, null);
		footerView = inflater.inflate(R.layout.user_center_footer, null);
		emptyView = (ImageView) footerView
				.findViewById(R.id.user_center_empty_layout);
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);

		// This must run before bindClickListeners and updateLoginState, which use the header
		// fields it fills.
		initHeaderViews(headerView);

		// This also registers the fragment as the list listener. updateLoginState turns pulling
		// off again on resume when no user ID is stored.
		setPullEnabled(true);
		// activityList is handed to the adapter here; bindActivityPage changes that list and then
		// calls notifyDataSetChanged.
		activityAdapter = new ActivityRowAdapter(activityList, getActivity(),
				currentType);
		listView.setAdapter(activityAdapter);
		bindClickListeners();

		// 提示欢迎词
		if (PrefsUtils.getBoolean2("WelcomeMyPopupwindow", getActivity(), true)) {
			// The flag is read with true as its fallback value, so the welcome screen opens unless
			// false has been stored under this key.
			openActivity(MyFragmentWelcomeActivity.class);
		}
		// This width later sets the crop size in onActivityResult.
		screenWidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		return rootView;
	}

	@Override
	public void onResume() {
		System.out.println("onResume");
		super.onResume();
		// Every resume refreshes the login state and reloads the current type from page 1.
		currentPage = 1;
		updateLoginState();
		loadActivityPage();
	}

	/**
	 * Reload restarts from page 1, like onResume.
	 */
	public void reload() {
		currentPage = 1;
		updateLoginState();
		loadActivityPage();
	}

	/**
	 * The switch makes one of the four indicators visible and hides the other three. It pairs
	 * TYPE_ALL with the to-be-hired indicator and TYPE_TO_BE_HIRED with the to-be-confirmed
	 * indicator; a type outside the four changes nothing.
	 */
	private void updateTypeIndicator() {
		switch (currentType) {
		case TYPE_ALL:
			toBeHiredIndicator.setVisibility(View.VISIBLE);
			toBeConfirmedIndicator.setVisibility(View.INVISIBLE);
			confirmedIndicator.setVisibility(View.INVISIBLE);
			collectionIndicator.setVisibility(View.INVISIBLE);
			break;
		case TYPE_TO_BE_HIRED:
			toBeConfirmedIndicator.setVisibility(View.VISIBLE);
			toBeHiredIndicator.setVisibility(View.INVISIBLE);
			confirmedIndicator.setVisibility(View.INVISIBLE);
			collectionIndicator.setVisibility(View.INVISIBLE);
			break;
		case TYPE_CONFIRMED:
			confirmedIndicator.setVisibility(View.VISIBLE);
			toBeHiredIndicator.setVisibility(View.INVISIBLE);
			toBeConfirmedIndicator.setVisibility(View.INVISIBLE);
			collectionIndicator.setVisibility(View.INVISIBLE);
			break;
		case TYPE_COLLECTION:
			collectionIndicator.setVisibility(View.VISIBLE);
			toBeHiredIndicator.setVisibility(View.INVISIBLE);
			toBeConfirmedIndicator.setVisibility(View.INVISIBLE);
			confirmedIndicator.setVisibility(View.INVISIBLE);
		default:
			break;
		}
	}

	/**
	 * Applies a statistics object: the four counters are always set, and the list changes only
	 * when a page is present.
	 */
	void bindActivityPage(HomeStatistics statistics) {
		// Animations stop first, so the pull header and load-more footer finish even when the page
		// is null.
		stopRefreshing();
		toBeHiredCountView.setText(String.valueOf(statistics
				.getTo_be_hired_count()));
		toBeConfirmedCountView.setText(String.valueOf(statistics
				.getTo_be_confirmed_count()));
		confirmedCountView.setText(String
				.valueOf(statistics.getConfirmed_count()));
		collectionCountView.setText(String.valueOf(statistics
				.getCollection_count()));
		ActivityPage activityPage = statistics.getActivityPage();

		// With a null page the counters still update, but the list, loadedCurrentPage and paging
		// stay as they were.
		if (activityPage != null) {
			// Load-more is disabled after the last page. It stays off until setPullEnabled(true)
			// or a tab change turns it back on.
			if (activityPage.isLastPage()) {
				listView.setPullLoadEnable(false);
			}
			// Page 1 replaces the old rows, for example after a refresh or a tab change; any later
			// page is appended.
			if (currentPage == 1)
				activityList.clear();

			activityList.addAll(activityPage.getList());
			// This records the page that was actually bound, and onLoadMore builds on it.
			loadedCurrentPage = currentPage;
		}
		// An empty result shows the footer image and also disables load-more, because there is
		// nothing to page through.
		if (activityList.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setPullLoadEnable(false);
		} else
			emptyView.setVisibility(View.GONE);
		activityAdapter.notifyDataSetChanged();
		// The indicator is refreshed only here, so after a tab tap it moves when the new response
		// is bound, not at the tap.
		updateTypeIndicator();
	}

	/**
	 * Ends both the pull-down and load-more animations and sets the refresh time label to a fixed
	 * text. It runs both for bound responses and when no user is logged in.
	 */
	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	public void updateLoginState() {

		// An empty user ID means logged out. Pulling is then disabled, the login and find-job rows
		// are shown, and the name and camera icon are hidden.
		if (AppUtil.getUserId(getActivity()).equals("")) {
			setPullEnabled(false);
			cameraIcon.setVisibility(View.GONE);
			loginPromptLayout.setVisibility(View.VISIBLE);
			findJobLayout.setVisibility(View.VISIBLE);
			nameText.setVisibility(View.GONE);
		} else {
			// This also turns load-more back on, even when the last page had turned it off
			// earlier.
			setPullEnabled(true);
			cameraIcon.setVisibility(View.VISIBLE);
			nameText.setVisibility(View.VISIBLE);
			findJobLayout.setVisibility(View.GONE);
			loginPromptLayout.setVisibility(View.GONE);
			FormParams params = AppUtil.buildLoginParams(getActivity());

			// The user-info response goes to ListResponseCallback, which receives this fragment.
			RequestHelper.post(ApiUrls.userInfoUrl, getActivity(), params,
					new ListResponseCallback(this));
		}

	}

	/**
	 * Header rows all route to onClick(View), which branches on the view ID. List rows go to
	 * ActivityItemClickListener, built with this fragment. Every field used here must already be
	 * set by initHeaderViews.
	 */
	private void bindClickListeners() {
		avatarImage.setOnClickListener(this);
		certificationIcon.setOnClickListener(this);
		reputationLayout.setOnClickListener(this);
		earnestIcon.setOnClickListener(this);
		findJobLayout.setOnClickListener(this);
		loginPromptLayout.setOnClickListener(this);
		collectionLayout.setOnClickListener(this);
		confirmedLayout.setOnClickListener(this);
		toBeConfirmedLayout.setOnClickListener(this);
		allLayout.setOnClickListener(this);
		protectLayout.setOnClickListener(this);
		walletLayout.setOnClickListener(this);
		resumeLayout.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);

		listView.setOnItemClickListener(new ActivityItemClickListener(this));

	}

	private LinearLayout reputationLayout;

	/**
	 * Looks up the header views through the headerView field, except resumeLayout, which uses the
	 * parameter. onCreateView passes headerView, so both refer to the same view tree.
	 */
	private void initHeaderViews(View view) {

		reputationLayout = (LinearLayout) headerView
				.findViewById(R.id.reputation_layout);

		collectionIndicator = headerView
				.findViewById(R.id.collection_indicator_pic);
		confirmedIndicator = headerView.findViewById(R.id.confirmed_indicator);
		toBeConfirmedIndicator = headerView
				.findViewById(R.id.to_be_confirmed_indicator);
		toBeHiredIndicator = headerView.findViewById(R.id.to_be_hired_indicator);

		collectionCountView = (TextView) headerView
				.findViewById(R.id.collection_count_view);
		toBeConfirmedCountView = (TextView) headerView
				.findViewById(R.id.to_be_confirmed_count_view);
		confirmedCountView = (TextView) headerView
				.findViewById(R.id.confirmed_count_view);
		toBeHiredCountView = (TextView) headerView
				.findViewById(R.id.to_be_hired_count_view);

		creditScoreView = (TextView) headerView
				.findViewById(R.id.credit_score_view);
		brokenCountView = (TextView) headerView
				.findViewById(R.id.broken_count_view);

		appliedCountView = (TextView) headerView
				.findViewById(R.id.applied_count_view);

		nameText = (TextView) headerView.findViewById(R.id.name_text);
		avatarPlaceholder = (ImageView) headerView
				.findViewById(R.id.avater_placeholder);

		earnestIcon = (ImageView) headerView.findViewById(R.id.earnest_icon);

		cameraIcon = (ImageView) headerView
				.findViewById(R.id.camera_icon_image);

		certificationIcon = (ImageView) headerView
				.findViewById(R.id.certification_icon);

		avatarImage = (RoundImageView) headerView
				.findViewById(R.id.avater_image);

		protectLayout = (RelativeLayout) headerView
				.findViewById(R.id.protect_layout);

		walletLayout = (RelativeLayout) headerView
				.findViewById(R.id.wallet_layout);

		findJobLayout = (RelativeLayout) headerView
				.findViewById(R.id.find_job_layout);

		loginPromptLayout = (RelativeLayout) headerView
				.findViewById(R.id.login_prompt_layout);

		collectionLayout = (RelativeLayout) headerView
				.findViewById(R.id.collection_layout);

		confirmedLayout = (RelativeLayout) headerView
				.findViewById(R.id.confirmed_layout);

		toBeConfirmedLayout = (RelativeLayout) headerView
				.findViewById(R.id.to_be_confirmed_layout);

		allLayout = (RelativeLayout) headerView.findViewById(R.id.all_layout);

		settingsLayout = (RelativeLayout) headerView
				.findViewById(R.id.settings_layout);

		resumeLayout = (RelativeLayout) view
				.findViewById(R.id.user_center_header_resume_layout);

	}

	void bindUserInfo(UserInfo2 userInfo) {
		nameText.setText(userInfo.getName());

		try {
			// pictureUrl is kept because an avatar tap uses it to choose between opening the image
			// pager and picking a new picture.
			pictureUrl = userInfo.getPicture_1();
			if (pictureUrl != null && !pictureUrl.equals("")) {

				cameraIcon.setVisibility(View.VISIBLE);
				// Both images load the same path with IMAGE_HOST in front: the round avatar with
				// the default display options, and the placeholder with options built from
				// photo_bg2.
				ImageLoader.getInstance().displayImage(
						ApiUrls.IMAGE_HOST + userInfo.getPicture_1(),
						avatarImage, AppUtil.getDefaultDisplayOptions());
				ImageLoader.getInstance().displayImage(
						ApiUrls.IMAGE_HOST + userInfo.getPicture_1(),
						avatarPlaceholder,
						AppUtil.getDisplayOptions(R.drawable.photo_bg2));
			} else {
				// With no picture, both views fall back to bundled drawables and the camera icon
				// is hidden.
				avatarImage.setImageResource(R.drawable.avater2);
				avatarPlaceholder.setImageResource(R.drawable.photo_bg2);
				cameraIcon.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// A failure while loading the picture is only printed, so the certification, earnest
			// and count views below are still filled.
			e.printStackTrace();
		}

		// Only a certification value of 2 shows the certified icon; 0, 1 or any other value shows
		// the other icon.
		if (userInfo.getCertification() == 2) {
			certificationIcon.setImageResource(R.drawable.renzheng_t);
		} else {
			certificationIcon.setImageResource(R.drawable.renzheng_f);
		}

		// Here 0 selects the xinyijin_t icon, and any other earnest-money value selects yiduixin.
		if (userInfo.getEarnest_money() == 0) {
			earnestIcon.setImageResource(R.drawable.xinyijin_t);
		} else {
			earnestIcon.setImageResource(R.drawable.yiduixin);
		}
		appliedCountView.setText(String.valueOf(userInfo.getApplied_count()));
		brokenCountView.setText(String.valueOf(userInfo.getBroken_count()));

		// Integer division drops the remainder: 87 shows as 8, and anything below 10 shows as 0.
		creditScoreView.setText(String.valueOf(userInfo.getCreditworthiness()
				/ 10));

	}

	/**
	 * Filled by loadUserSettings and written back by saveUserSettings. bindUserInfo uses its own
	 * argument, not this field.
	 */
	UserInfo2 userInfo = new UserInfo2();

	/**
	 * Reads each field from the jrdr.setting preferences under the user ID followed by the field
	 * name; for ID 42 the name key is 42name. Missing entries come back as an empty string or 0.
	 */
	final void loadUserSettings() {
		userInfo.setName(PrefsUtils.getString2("jrdr.setting", String
				.valueOf(AppUtil.getUserId(getActivity())) + "name",
				getActivity(), ""));

		userInfo.setPicture_1(PrefsUtils.getString2("jrdr.setting", String
				.valueOf(AppUtil.getUserId(getActivity())) + "picture_1",
				getActivity(), ""));

		userInfo.setCertification(PrefsUtils.getInt2("jrdr.setting", String
				.valueOf(AppUtil.getUserId(getActivity())) + "certification",
				getActivity(), 0));

		userInfo.setEarnest_money(PrefsUtils.getInt2("jrdr.setting", String
				.valueOf(AppUtil.getUserId(getActivity())) + "earnest_money",
				getActivity(), 0));

		userInfo.setApplied_count(PrefsUtils.getInt2("jrdr.setting", String
				.valueOf(AppUtil.getUserId(getActivity())) + "applied_count",
				getActivity(), 0));

		userInfo.setBroken_count(PrefsUtils.getInt2("jrdr.setting", String
				.valueOf(AppUtil.getUserId(getActivity())) + "broken_count",
				getActivity(), 0));

		userInfo.setCreditworthiness(PrefsUtils.getInt2("jrdr.setting",
				String.valueOf(AppUtil.getUserId(getActivity()))
						+ "creditworthiness", getActivity(), 0));

		userInfo.setIs_first(PrefsUtils.getInt2("jrdr.setting", String
				.valueOf(AppUtil.getUserId(getActivity())) + "is_first",
				getActivity(), 0));

	}

	/**
	 * Writes the same eight keys that loadUserSettings reads. String.valueOf turns a null name or
	 * picture into the text null, and that text is what is stored. onClick reads certification,
	 * earnest_money, is_first and name under these keys, so the values saved here decide where
	 * those taps lead.
	 */
	final void saveUserSettings() {
		PrefsUtils.putString("jrdr.setting", String.valueOf(AppUtil
				.getUserId(getActivity())) + "name", String.valueOf(userInfo
				.getName()), getActivity());

		PrefsUtils.putString("jrdr.setting", String.valueOf(AppUtil
				.getUserId(getActivity())) + "picture_1", String
				.valueOf(userInfo.getPicture_1()), getActivity());

		PrefsUtils.putInt("jrdr.setting", String.valueOf(AppUtil
				.getUserId(getActivity())) + "certification", userInfo
				.getCertification(), getActivity());

		PrefsUtils.putInt("jrdr.setting", String.valueOf(AppUtil
				.getUserId(getActivity())) + "earnest_money", userInfo
				.getEarnest_money(), getActivity());

		PrefsUtils.putInt("jrdr.setting", String.valueOf(AppUtil
				.getUserId(getActivity())) + "applied_count", userInfo
				.getApplied_count(), getActivity());

		PrefsUtils.putInt("jrdr.setting", String.valueOf(AppUtil
				.getUserId(getActivity())) + "broken_count", userInfo
				.getBroken_count(), getActivity());

		PrefsUtils.putInt("jrdr.setting", String.valueOf(AppUtil
				.getUserId(getActivity())) + "creditworthiness", userInfo
				.getCreditworthiness(), getActivity());

		PrefsUtils.putInt("jrdr.setting", String.valueOf(AppUtil
				.getUserId(getActivity())) + "is_first", userInfo.getIs_first(),
				getActivity());
	}

	/**
	 * Posts the list request with the login parameters plus type and pn, taken from currentType
	 * and currentPage, so callers set those first. DetailResponseCallback receives the response.
	 * Without a user ID no request is sent, and only the list animations are stopped so a pull
	 * does not hang.
	 */
	public void loadActivityPage() {
		if (!AppUtil.getUserId(getActivity()).equals("")) {
			showLoading(true);
			FormParams params = AppUtil.buildLoginParams(getActivity());
			params.addParam("type", String.valueOf(currentType));
			params.addParam("pn", String.valueOf(currentPage));
			RequestHelper.post(ApiUrls.activityListUrl, getActivity(), params,
					new DetailResponseCallback(this));
		} else {
			stopRefreshing();
		}
	}

	private int screenWidth;

	/**
	 * Holds the camera image's media-store URI, or a file URI as fallback, and is then handed to
	 * the crop step.
	 */
	Uri photoUri = null;
	private String pictureUrl = "";
	private Bitmap faceBitmap = null;

	/**
	 * Request codes 1 and 2 start a crop, from a picked image and from the camera file
	 * faceImage.jpg. Request code 3 uploads the image path taken from its returned intent.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Zero is Activity.RESULT_CANCELED, so a cancelled pick, capture or crop does nothing.
		if (resultCode == 0) {
			return;
		}
		// Crop height is 1.2 times the screen width; a 720-pixel-wide screen asks for a 720 by 864
		// crop.
		double h = 1.2;

		switch (requestCode) {
		case 1:

			h = (double) ((double) screenWidth * h);
			// The picker returns the chosen image as the intent's data URI; without one, only a
			// toast is shown.
			if (data.getData() != null) {
				Uri uri = data.getData();
				BitmapUtils.cropImage(uri, this, screenWidth, (int) h);
			} else {
				ToastUtil.show("获取图片失败。。。");
			}

			break;

		case 2:

			if (Validator.isSdcardMounted()) {
				h = (double) ((double) screenWidth * h);

				BitmapFactory.Options options1 = new BitmapFactory.Options();

				// With inJustDecodeBounds set, the first decode only fills outWidth and outHeight
				// and returns no pixels.
				options1.inJustDecodeBounds = true;

				faceBitmap = BitmapFactory.decodeFile(
						Environment.getExternalStorageDirectory() + "/faceImage.jpg",
						options1);

				int bw = options1.outWidth;
				int bh = options1.outHeight;
				Display display = getActivity().getWindowManager()
						.getDefaultDisplay();
				int sw = display.getWidth();
				int sh = display.getHeight();

				// The sample size starts at 2 and is replaced by the size ratio when the long side
				// is larger than the screen. For example, a 4000x3000 photo on a 1080-wide screen
				// gives 4000/1080 = 3, and a 3000x4000 photo on a 1920-high screen gives 2.
				options1.inSampleSize = 2;
				if (bw > bh) {
					if (bw > sw) {
						options1.inSampleSize = bw / sw;
					}
				} else {

					if (bh > sh) {
						options1.inSampleSize = bh / sh;
					}
				}

				// The EXIF rotation is read from the file before decoding, because the decoded
				// bitmap does not keep that tag.
				int ro = AppUtil.getExifRotation(
						Environment.getExternalStorageDirectory() + "/faceImage.jpg");
				options1.inJustDecodeBounds = false;
				faceBitmap = BitmapFactory.decodeFile(
						Environment.getExternalStorageDirectory() + "/faceImage.jpg",
						options1);
				// A failed full decode ends this case with a toast before rotation or cropping.
				if (faceBitmap == null) {
					ToastUtil.show("获取图片失败。。。");
					break;
				}
				faceBitmap = AppUtil.rotateBitmap(faceBitmap, ro);// 进行旋转
				try {
					// Inserting into the media store gives a content URI for the crop. If that
					// throws, the crop uses a plain file URI to the camera file, which has not
					// been rotated.
					photoUri = Uri.parse(MediaStore.Images.Media.insertImage(
							getActivity().getContentResolver(), faceBitmap,
							null, null));
				} catch (Exception e) {
					e.printStackTrace();
					photoUri = Uri.fromFile(new File(
							Environment.getExternalStorageDirectory() + "/faceImage.jpg"));
				}

				if (photoUri != null) {
					BitmapUtils.cropImage(photoUri, this, screenWidth, (int) h);
				} else {
					showToast("未找到存储卡，无法存储照片");
				}
			} else {
				showToast("未找到存储卡，无法存储照片");
			}
			break;
		case 3:
			if (data != null) {
				System.out.println("uploadpic");
				Intent intent = data;
				RequestParams params2 = new RequestParams();
				// Token, user ID and type 1 go as query-string parameters alongside the uploaded
				// file.
				params2.addQueryStringParameter("LOGIN_TOKEN",
						AppUtil.getToken(getActivity()));
				params2.addQueryStringParameter("USER_ID",
						AppUtil.getUserId(getActivity()));
				params2.addQueryStringParameter("type", String.valueOf(1));
				String path = AppUtil.getImagePathFromIntent(getActivity(),
						intent);
				// Without a path nothing is uploaded and no loading indicator is shown. Otherwise
				// LoadingFinishCallback receives the upload result.
				if (path != null) {
					showLoading(true);
					AppUtil.uploadFile(getActivity(), path, ApiUrls.uploadPictureUrl, null,
							params2, new LoadingFinishCallback(this));
				}
			}

			break;
		}
	}

	/**
	 * Re-registers this fragment as listener on every call, then switches pull-to-refresh and
	 * load-more together.
	 */
	private void setPullEnabled(boolean enable) {
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(enable);
		listView.setPullRefreshEnable(enable);
	}

	private ImageView emptyView;

	/**
	 * Rows shown by the adapter. Page 1 replaces them and later pages append in bindActivityPage.
	 */
	List<ActivityItem> activityList = new ArrayList<ActivityItem>();

	@Override
	public void onCancel(DialogInterface dialog) {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Without a user ID, this and most other rows only show the sign-in dialog. With a stored
		// picture the image pager opens; otherwise a new image is picked.
		case R.id.avater_image: // 头像点击
			if (AppUtil.getUserId(getActivity()).equals("")) {
				DialogUtils.showAlertDialog(mainActivity, mainActivity,
						"您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			} else {
				if (pictureUrl != null && !pictureUrl.equals("")) {
					startActivity(new Intent(getActivity(),
							ImagePagerActivity2.class));
				} else {
					BitmapUtils.pickImage(this, this, this);
				}
			}
			break;

		case R.id.certification_icon:

			if (AppUtil.getUserId(getActivity()).equals("")) {
				DialogUtils.showAlertDialog(mainActivity, mainActivity,
						"您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			} else {

				TCAgent.onEvent(getActivity(), "android我——实名认证点击次数",
						"android我——实名认证点击次数");
				// Certification 0 in preferences opens the certification form; any other value
				// opens the progress screen.
				int issmrz = PrefsUtils.getInt2("jrdr.setting", String
						.valueOf(AppUtil.getUserId(getActivity()))
						+ "certification", getActivity(), 0);
				if (issmrz == 0) {// 跳到实名认证界面
					openActivity(CertificationAutherActivity.class);
				} else {
					openActivity(AuthenticationProgressActivity.class);
				}
			}

			break;

		case R.id.earnest_icon:
			if (AppUtil.getUserId(getActivity()).equals("")) {
				DialogUtils.showAlertDialog(mainActivity, mainActivity,
						"您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			} else {

				TCAgent.onEvent(getActivity(), "android我——诚意金点击次数",
						"android我——诚意金点击次数");
				// Earnest money 0 opens the deposit screen and 1 opens the completed screen. Any
				// other stored value opens nothing.
				int earnestmoney = PrefsUtils.getInt2("jrdr.setting", String
						.valueOf(AppUtil.getUserId(getActivity()))
						+ "earnest_money", getActivity(), 0);

				if (earnestmoney == 0) {
					openActivity(GoldAutherActivity.class);

				} else if (earnestmoney == 1) {
					openActivity(GoldAutherCompleteActivity.class);

				}

			}

			break;

		case R.id.find_job_layout:
			openActivity(FindPJLoginActivity.class);
			break;

		case R.id.reputation_layout:
			if (AppUtil.getUserId(getActivity()).equals("")) {
				DialogUtils.showAlertDialog(mainActivity, mainActivity,
						"您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			} else {

				TCAgent.onEvent(getActivity(), "android我——信誉成就点击次数",
						"android我——信誉成就点击次数");
				openActivity(MyReputationActivity2.class);
			}
			break;

		case R.id.login_prompt_layout:
			DialogUtils.showAlertDialog(mainActivity, mainActivity,
					"您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			break;
		// Tab rows act only for a logged-in user and only when the type really changes, so tapping
		// the active tab does not reload. Each tab resets to page 1 and turns load-more back on,
		// since bindActivityPage may have turned it off for the previous type.
		case R.id.all_layout:// 全部
			if (!AppUtil.getUserId(getActivity()).equals("")
					&& currentType != TYPE_ALL) {
				currentType = TYPE_ALL;
				activityAdapter.setType(currentType);
				currentPage = 1;
				listView.setPullLoadEnable(true);
				loadActivityPage();
			}
			break;

		// This row selects TYPE_TO_BE_HIRED.
		case R.id.to_be_confirmed_layout:// 待录用
			if (!AppUtil.getUserId(getActivity()).equals("")
					&& currentType != TYPE_TO_BE_HIRED) {
				currentType = TYPE_TO_BE_HIRED;
				activityAdapter.setType(currentType);
				currentPage = 1;
				listView.setPullLoadEnable(true);
				loadActivityPage();
			}
			break;
		case R.id.confirmed_layout:// 已录用
			if (!AppUtil.getUserId(getActivity()).equals("")
					&& currentType != TYPE_CONFIRMED) {
				currentType = TYPE_CONFIRMED;
				activityAdapter.setType(currentType);
				currentPage = 1;
				listView.setPullLoadEnable(true);
				loadActivityPage();
			}
			break;
		case R.id.collection_layout:// 收藏
			if (!AppUtil.getUserId(getActivity()).equals("")
					&& currentType != TYPE_COLLECTION) {

				TCAgent.onEvent(getActivity(), "android我——收藏点击次数",
						"android我——收藏点击次数");
				activityAdapter.setType(TYPE_COLLECTION);
				currentType = TYPE_COLLECTION;
				currentPage = 1;
				listView.setPullLoadEnable(true);
				loadActivityPage();
			}
			break;
		// is_first 1 opens the resume editor and 0 opens the resume view. Any other value opens
		// nothing.
		case R.id.user_center_header_resume_layout:
			if (AppUtil.getUserId(getActivity()).equals("")) {
				DialogUtils.showAlertDialog(mainActivity, mainActivity,
						"您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			} else {

				TCAgent.onEvent(getActivity(), "android我——我的简历点击次数",
						"android我——我的简历点击次数");
				int isFirst = PrefsUtils.getInt2("jrdr.setting", String
						.valueOf(AppUtil.getUserId(getActivity()))
						+ "is_first", getActivity(), 0);

				if (isFirst == 1) {
					openActivity(MyResumeWriteActivity2.class);
				} else if (isFirst == 0) {

					openActivity(MyResumeScanActivity.class);

				}
			}
			break;

		case R.id.protect_layout:
			if (AppUtil.getUserId(getActivity()).equals("")) {
				DialogUtils.showAlertDialog(mainActivity, mainActivity,
						"您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			} else {
				// The protection screen opens only with a network connection; otherwise a centred
				// toast is shown.
				if (NetworkUtils.isNetworkAvailable(getActivity())) {
					openActivity(MyProtectActivity.class);
				} else {
					Toast toast = Toast.makeText(mainActivity, "不能连接到网络",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
			break;
		case R.id.wallet_layout:
			if (AppUtil.getUserId(getActivity()).equals("")) {
				DialogUtils.showAlertDialog(mainActivity, mainActivity,
						"您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			} else {
				if (NetworkUtils.isNetworkAvailable(getActivity())) {
					TCAgent.onEvent(getActivity(), "android我——我的钱包点击次数",
							"android我——我的钱包点击次数");
					Intent intent = new Intent(mainActivity,
							MyWalletActivity.class);
					// The wallet screen gets the stored certification value and name from
					// preferences as the extras renzheng and name.
					intent.putExtra(
							"renzheng",
							PrefsUtils.getInt2("jrdr.setting", String
									.valueOf(AppUtil.getUserId(getActivity()))
									+ "certification", getActivity(), 0));
					intent.putExtra(
							"name",
							PrefsUtils.getString2("jrdr.setting", String
									.valueOf(AppUtil.getUserId(getActivity()))
									+ "name", getActivity(), ""));
					if (intent != null) {
						startActivity(intent);
					}

				} else {
					Toast toast = Toast.makeText(mainActivity, "不能连接到网络",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}

			break;

		// Settings needs no login, so it opens even when no user ID is stored.
		case R.id.settings_layout:
			TCAgent.onEvent(getActivity(), "android我——设置点击次数",
					"android我——设置点击次数");
			openActivity(Set.class);
			break;
		}

	}

	@Override
	public void onClick(int position) {
	}

	@Override
	public void onRefresh() {
		// Same steps as reload: page 1, then user info and the list again.
		currentPage = 1;
		updateLoginState();
		loadActivityPage();
	}

	@Override
	public void onLoadMore() {
		// This builds on loadedCurrentPage rather than currentPage, so the request follows the
		// last page actually bound.
		currentPage = loadedCurrentPage + 1;
		loadActivityPage();
	}

}
