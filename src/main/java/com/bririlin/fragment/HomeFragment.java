/*
 * Builds the home screen: a city label, three entry links and a swipeable, auto-flipping banner
 * with dot indicators. onCreateView registers the city receiver and reads preferences, then
 * bindViews starts the banner request. refreshBanners fills the flipper from the loaded banners,
 * or from images in the assets pic folder when none are loaded. Each remote banner image is read
 * from the local image directory first and requested from the image host only when missing or
 * undecodable. onDestroyView stops the auto-flip task, unregisters the receiver and clears the
 * tips flag.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.bririlin.api.ApiUrls;
import com.bririlin.guangchang.GuangChangActivity;
import com.bririlin.guangchang.GuangChangNearActivity;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BrokerListActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.Banner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @function 首页碎片
 */

public class HomeFragment extends BaseFragment implements GestureDetector.OnGestureListener,
		View.OnClickListener, View.OnTouchListener {

	RelativeLayout topBar;
	ViewFlipper bannerFlipper;
	ArrayList<ImageView> bannerViews;
	String userId;
	PopupWindow tipsPopup;
	private Animation inRightAnim;
	private Animation outRightAnim;
	Animation inLeftAnim;
	Animation outLeftAnim;
	private GestureDetector gestureDetector;
	private LinearLayout shopEntry;
	private LinearLayout brokerEntry;
	private LinearLayout indicatorLayout;
	private LinearLayout nearEntry;
	TextView cityText;
	/**
	 * The receiver's action check and the registered filter both use this string.
	 */
	static String changeCityAction = "com.albefen.changgecity";

	private HomeFragment$ChangeCityReceiver changeCityReceiver;
	SharedPreferences prefs;
	private String requestUrl;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 123 refreshes the label from preferences and
		// posts the city update; the retry policy is set after queuing, as in loadHomeData.
		if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
			cityText.setText(prefs.getString("city", "深圳"));
			StringRequest sr = new HomeFragmentRequest(this, 1, ApiUrls.updateCityUrl,
					new HomeFragmentIgnoreResponseListener(this), new HomeFragmentSilentErrorListener(this));
			requestQueue.add(sr);
			sr.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1, 1.0f));
		}
	}

	private void registerCityReceiver() {
		changeCityReceiver = new HomeFragment$ChangeCityReceiver(this);
		IntentFilter filter = new IntentFilter();
		// A high priority puts this receiver early for ordered broadcasts; onDestroyView
		// unregisters it.
		filter.setPriority(1000);
		filter.addAction(changeCityAction);
		mainActivity.registerReceiver(changeCityReceiver, filter);
	}

	private List<ImageView> dotViews = new ArrayList<ImageView>();
	private List<String> picNames = new ArrayList<String>();

	int currentIndex = 0;
	boolean active = true;
	String cityName = "深圳";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_home, container, false);
		registerCityReceiver();
		active = true;
		// The lists are rebuilt each time the view is created, so a recreated view starts without
		// stale dots or banners.
		dotViews = new ArrayList<ImageView>();
		picNames = new ArrayList<String>();
		banners=new ArrayList<Banner>();
	    prefs = mainActivity.getSharedPreferences("jrdr.setting",
				Context.MODE_PRIVATE);
		userId = prefs.getString("userId", "");
		requestUrl = ApiUrls.homeBannerUrl;
		cityText = (TextView) v.findViewById(R.id.tv_city);
		cityName = prefs.getString("city", "深圳");
		cityText.setText(cityName);
		cityText.setOnClickListener(new CitySelectClickListener(this));
		inLeftAnim = AnimationUtils.loadAnimation(mainActivity,
				R.anim.push_left_in);
		outLeftAnim = AnimationUtils.loadAnimation(mainActivity,
				R.anim.push_left_out);
		inRightAnim = AnimationUtils.loadAnimation(mainActivity,
				R.anim.push_right_out);
		outRightAnim = AnimationUtils.loadAnimation(mainActivity,
				R.anim.push_right_in);

		bindViews(v);

		// The flag defaults to true and onDestroyView sets it false, so the tips show only until
		// the first view is destroyed.
		boolean homeTipsShown = prefs.getBoolean("home_tips_flag",true);
		if (homeTipsShown) {
			// 显示Tips
			startTipsThread();
		}

		return v;
	}

	private void startTipsThread() {
		HomeFragmentDelayThread t=new HomeFragmentDelayThread(this);
		t.start();
	}

	void showPopupTips(View v) {
		View popupView = LayoutInflater.from(mainActivity).inflate(
				R.layout.popup_tips, null);
		// A focusable full-screen popup with a background and outside touch enabled can be
		// dismissed by touching outside; DismissTouchListener sees touches inside it.
		tipsPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,true);
		tipsPopup.setBackgroundDrawable(new BitmapDrawable());
		tipsPopup.setFocusable(true);
		tipsPopup.setOutsideTouchable(true);
		// 设置允许在外点击消失
		tipsPopup.setTouchInterceptor(new DismissTouchListener(this));
		tipsPopup.showAsDropDown(v, 0, 0);
	}

	private void bindViews(View v) {

		shopEntry = (LinearLayout) v.findViewById(R.id.entry_shop);
		brokerEntry = (LinearLayout) v.findViewById(R.id.entry_broker);
		nearEntry = (LinearLayout) v.findViewById(R.id.entry_near);
		shopEntry.setOnClickListener(this);
		brokerEntry.setOnClickListener(this);
		nearEntry.setOnClickListener(this);
		topBar = (RelativeLayout) v.findViewById(R.id.topbar);
		bannerFlipper = (ViewFlipper) v.findViewById(R.id.bannerNews);
		// onTouch feeds this detector the banner's touches, and onFling turns horizontal swipes
		// into page changes.
		gestureDetector = new GestureDetector(this);
		bannerFlipper.setOnTouchListener(this);
		bannerFlipper.setLongClickable(true);
		handler.sendEmptyMessage(1);
		bannerFlipper.setOnClickListener(new BannerClickListener(this));
		bannerFlipper.setFlipInterval(5000);// 设置时间间隔为5秒
		indicatorLayout = (LinearLayout) v.findViewById(R.id.indicator);
		// requestUrl must already be set, as onCreateView does before calling bindViews.
		loadHomeData();
	}
	
	ArrayList<Banner> banners = new ArrayList<Banner>();
	/**
	 * picNames is rebuilt from the loaded banners; with none, the assets pic folder supplies both
	 * names and images. Both paths then build one dot per name and start flipping.
	 */
	final void refreshBanners() {
		if (banners != null && banners.size() > 0) {
			picNames.clear();
			for(Banner banner : banners) {
				picNames.add(banner.getPic());
			}
			setupBannerViews();
			setupDots();
			bannerFlipper.startFlipping();
			handler.sendEmptyMessage(111);
			return;
		}
		picNames = listAssetPics();
		addAssetBanners();
		setupDots();
		bannerFlipper.startFlipping();
		handler.sendEmptyMessage(111);
	}
	
	private void loadHomeData() {
		StringRequest sr = new HomeFragmentRequest(this, 1, requestUrl, 
				new HomeBannerResponseListener(this),
				new HomeFragmentErrorListener(this));
		requestQueue.add(sr);
		sr.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1, 1.0f));
	}

	/**
	 * newRef is the bannerViews index that HomeFragmentImageListener gets with the image name;
	 * width and height 0 ask Volley for the unscaled bitmap.
	 */
	private void loadBannerImage(int newRef, String imgName) {
		ImageRequest ir=new ImageRequest(ApiUrls.IMAGE_HOST + imgName,new HomeFragmentImageListener(this,newRef,imgName),
				0, 0, Bitmap.Config.ARGB_8888, new HomeFragmentIgnoreErrorListener(this));
		requestQueue.add(ir);
		ir.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1, 1.0f));
	}

	private void showBannerImage(int newRef, String imgName) {
		// The image directory is created if missing; a decodable file named imgName there is shown
		// at once, while a missing or undecodable one falls back to a network request for the same
		// index.
		File dir = new File(AppUtil.getImageDir());
		if (!dir.exists()) {
			dir.mkdirs();
		}
		String path = AppUtil.getImageDir() + File.separator + imgName;
		File file = new File(path);
		Drawable drawable;
		if (file.exists()) {
			Bitmap bm = BitmapFactory.decodeFile(path);
			if (bm != null) {
				drawable = new BitmapDrawable(bm);
				bannerViews.get(newRef).setBackgroundDrawable(drawable);
			} else {
				loadBannerImage(newRef, imgName);
			}
		} else {
			loadBannerImage(newRef, imgName);
		}
	}

	/**
	 * Creates one ImageView per loaded banner at flipper position i, so bannerViews indices match
	 * banners and the newRef given to showBannerImage. Views are added before their images arrive.
	 */
	private void setupBannerViews() {
		if (picNames == null || picNames.size() == 0) {
			return;
		}
		bannerViews = new ArrayList<ImageView>();
		if (banners != null && banners.size() > 0) {
			for (int i = 0; i < banners.size(); i++) {
				ImageView imgView = new ImageView(mainActivity);
				bannerViews.add(imgView);
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				bannerFlipper.addView(imgView, i, layoutParams);
				showBannerImage(i, banners.get(i).getPic());
			}
		}
	}

	private void addAssetBanners() {
		if (picNames == null || picNames.size() == 0) {
			return;
		}

		// Asset banners decode on this thread, one per name, in picNames order.
		for (int i = 0; i < picNames.size(); i++) {
			ImageView imgView = new ImageView(mainActivity);
			Drawable drawable = loadAssetDrawable(picNames.get(i));
			imgView.setBackgroundDrawable(drawable);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			bannerFlipper.addView(imgView, i, layoutParams);
		}
	}

	/**
	 * Lists file names under the assets pic folder; a listing failure or an empty folder gives an
	 * empty list, which later adds no views or dots.
	 */
	public ArrayList<String> listAssetPics() {
		String[] arrPics = null;
		ArrayList<String> pics = new ArrayList<String>();
		try {
			arrPics = mainActivity.getResources().getAssets().list("pic");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		if (arrPics == null || arrPics.length <= 0) {
			return pics;
		}
		for (String pic : arrPics) {
			pics.add(pic);
		}
		return pics;
	}

	public Drawable loadAssetDrawable(String name) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inJustDecodeBounds = false;
		opt.inSampleSize = 1;
		Bitmap bm = null;
		// 获取资源图片
		try {
			InputStream is = mainActivity.getResources().getAssets()
					.open("pic/" + name);
			bm = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new BitmapDrawable(bm);
	}

	/**
	 * One 30 by 12 px dot per picNames entry with 5 px side margins; the dot at currentIndex is
	 * black, the rest white, e.g. three names with currentIndex 0 give black, white, white.
	 */
	private void setupDots() {
		dotViews = new ArrayList<ImageView>();
		for (int i = 0; i < picNames.size(); i++) {
			ImageView imageView = new ImageView(mainActivity);
			if (i == currentIndex) {
				imageView.setBackgroundResource(R.drawable.black);
			} else {
				imageView.setBackgroundResource(R.drawable.white);
			}
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(30, 12);
			linearParams.setMargins(5, 0, 5, 0);
			imageView.setLayoutParams(linearParams);
			indicatorLayout.addView(imageView);
			dotViews.add(imageView);
		}
	}

	/**
	 * Recolours every existing dot from currentIndex; returns early when there are none, e.g.
	 * after onDestroy has nulled the list.
	 */
	final void updateDots() {
		if (dotViews == null || dotViews.size() == 0) {
			return;
		}

		// 设置图片圆点背景
		for (int i = 0; i < dotViews.size(); i++) {
			if (i == currentIndex) {
				dotViews.get(i).setBackgroundResource(R.drawable.black);
			} else {
				dotViews.get(i).setBackgroundResource(R.drawable.white);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dotViews = null;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing active and removing autoFlipTask keeps queued flips from touching the destroyed
		// view; an unregister failure, such as for a receiver not registered, is only printed.
		active = false;
		handler.removeCallbacks(autoFlipTask);
		try {
			if (changeCityReceiver != null) {
				mainActivity.unregisterReceiver(changeCityReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("home_tips_flag", false);
		editor.commit();
	}

	@Override
	public boolean onDown(MotionEvent arg0) {

		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Only horizontal travel over 120 px counts and velocity is ignored: x 400 to 250 is 150,
		// showing the next banner; 250 to 400 is -150, showing the previous one; smaller moves
		// return false.
		if (e1.getX() - e2.getX() > 120) {
			bannerFlipper.setInAnimation(inLeftAnim);
			bannerFlipper.setOutAnimation(outLeftAnim);
			bannerFlipper.showNext();
			return true;
		} else if (e1.getX() - e2.getX() < -120) {

			bannerFlipper.setInAnimation(inRightAnim);
			bannerFlipper.setOutAnimation(outRightAnim);
			bannerFlipper.showPrevious();

			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {

	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {

		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {

		return false;
	}

	/**
	 * Both are created with the fragment; onDestroyView removes autoFlipTask from this handler.
	 */
	Handler handler = new HomeFragmentHandler(this);
	Runnable autoFlipTask=new BannerFlipRunnable(this);

	@Override
	public void onClick(View v) {

		// Each entry opens its activity only while mainActivity is set; the shop entry passes
		// empty banner_para and title extras.
		switch (v.getId()) {

		case R.id.entry_broker:
			if (mainActivity != null) {
				Intent brokerlist = new Intent(mainActivity,
						BrokerListActivity.class);
				startActivity(brokerlist);
			}
			break;
		case R.id.entry_shop:
			if (mainActivity != null) {
				Intent mall = new Intent(mainActivity, GuangChangActivity.class).putExtra("banner_para", "").putExtra("title", "");
				startActivity(mall);
			}
			break;
		case R.id.entry_near:
			if (mainActivity != null) {
				Intent near = new Intent(mainActivity,
						GuangChangNearActivity.class);
				startActivity(near);
			}
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only banner touches reach the gesture detector, and its return value decides whether the
		// touch is consumed.
		if (v.getId() == R.id.bannerNews)
			return gestureDetector.onTouchEvent(event);
		else
			return false;
	}
}
