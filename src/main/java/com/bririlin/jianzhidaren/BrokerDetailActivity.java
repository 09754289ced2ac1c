/*
 * Shows one broker's or merchant's profile as a header plus two swipeable pages: a paged,
 * pull-to-refresh job list and an introduction text. onCreate builds the views with initViews,
 * reads userId and companyId, checks whether companyId is among the chat contacts, and shows any
 * avatar cached from an earlier visit. Each onResume reloads the profile and restarts the list at
 * page 1. Requests go through the shared Volley queue as POSTs, and their listeners are separate
 * classes that receive this activity. bindBroker draws the broker field into the header, stars and
 * buttons, then finds the avatar in local storage or fetches it from the image host.
 */
package com.bririlin.jianzhidaren;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.bririlin.cache.BitmapUtils;
import com.easemob.chatuidemo.domain.User;
import com.bririlin.adapter.GuangchangListAdapter;
import com.bririlin.api.ApiUrls;
import com.bririlin.model.CompanyInfo;
import com.bririlin.model.GuangchangModle;
import com.bririlin.ui.widget.InputDialogBuilder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class BrokerDetailActivity extends BaseActivity implements IXListViewListener {

	/**
	 * Both URLs are assigned in onCreate from ApiUrls before any request is built.
	 */
	private String listUrl;
	private String infoUrl;
	String addAttentionUrl;
	String cancelAttentionUrl;
	XListView listView;
	/**
	 * The adapter wraps this same list, so clearing it and notifying the adapter empties the
	 * visible list.
	 */
	ArrayList<GuangchangModle> items = new ArrayList<GuangchangModle>();;
	GuangchangListAdapter adapter;
	/**
	 * One-based page counter: onResume and onRefresh reset it to 1 and onLoadMore raises it before
	 * each request.
	 */
	int page = 1;
	int initialPage = 1;
	int pageSize = 10;
	/**
	 * Starts as an empty CompanyInfo rather than null.
	 */
	CompanyInfo broker = new CompanyInfo();
	ProgressDialog progressDialog;
	
	Button attentionButton;
	private Button friendButton;
	private LinearLayout buttonBar;
	
	ViewPager viewPager;
	ArrayList<View> pages;
	private View listPage;
	private View introPage;
	/**
	 * Only checkFriend sets this, and only ever to true; bindBroker reads it to pick the friend
	 * button's background.
	 */
	boolean isFriend = false;

	private TextView tabLeft, tabRight;
	private TextView tabLeftLine, tabRightLine;
	private TextView introText;
	private TextView titleText, backText, nameText, rankText, labelText, hireTypeText;
	private ImageView avatarView, starOne, starTwo, starThree, starFour, starFive, statusImage;
	private ViewGroup rootView;
	String userId;
	String companyId;
	

	Handler handler = new BrokerDetailHandler(this);
	SharedPreferences prefs;

	/**
	 * initViews must run before setContentView because rootView is created there; getExtras() is
	 * expected to be present on the launching intent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		infoUrl = ApiUrls.BROKER_INFO_URL;
		listUrl = ApiUrls.BROKER_JOB_LIST_URL;
		addAttentionUrl=ApiUrls.ADD_ATTENTION_URL;
		cancelAttentionUrl=ApiUrls.CANCEL_ATTENTION_URL;
		
		initViews();
		setContentView(rootView);
		
		// These private preferences hold the userId, a display name per company and a cached
		// avatar file name for each user and company pair.
		prefs = getSharedPreferences("jrdr.setting", Activity.MODE_PRIVATE);
		userId = prefs.getString("userId", "");
		companyId = getIntent().getExtras().getString("companyId", "");
		// companyId always carries the "c" prefix
		if (!companyId.contains("c")){
			companyId = "c"+companyId;
		}
		titleText = (TextView) rootView.findViewById(R.id.title);
		statusImage = (ImageView) rootView.findViewById(R.id.status);
		buttonBar=(LinearLayout)rootView.findViewById(R.id.buttonBar);
		attentionButton = (Button) rootView.findViewById(R.id.siAttention);
		attentionButton.setOnClickListener(new BrokerDetailAttentionClickListener(this));
		friendButton = (Button) rootView.findViewById(R.id.siFriend);
		friendButton.setOnClickListener(new BrokerDetailChatClickListener(this));
		// Uses the prefixed id, so it is compared against contact usernames in that form.
		checkFriend(companyId);
		// Shows the avatar stored from a previous visit before the profile request returns.
		loadCachedAvatar();

		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		adapter = new GuangchangListAdapter(this, items , false);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new BrokerDetailItemClickListener(this));
	}
	
	/**
	 * Only a positive button is set, and its listener is given both this activity and the dialog.
	 */
	public void showAlertDialog(String title,String msg){
	     final InputDialogBuilder dialog = new InputDialogBuilder(BrokerDetailActivity.this);
	     dialog.setTitle(title);
	     dialog.setMessage(msg);
	     dialog.setPositiveButton("确 定" , new BrokerDetailAddFriendClickListener(this,dialog));
	     dialog.create().show();
	}

	/**
	 * POSTs companyId to urlString; the attention value is handed only to the response listener.
	 */
	final void requestData(String urlString, String companyId, int type,int attention) {
		StringRequest request = new BrokerDetailParamsRequest(this, Method.POST, urlString,
				new BrokerDetailAttentionResponseListener(this,attention), new BrokerDetailEmptyErrorListener2(this), companyId);
		queue.add(request);
		// The timeout is AppConfig.TIMEOUT_SECONDS times 1000 ms, with one retry and a backoff
		// multiplier of 1.0, so the retry gets the same timeout.
		request.setRetryPolicy(
				new DefaultRetryPolicy(AppConfig.TIMEOUT_SECONDS * 1000, 1,1.0f));
	}

	final void bindBroker() {
		if (broker != null) {
			nameText.setText(broker.getName());
			
			if (broker.getName() != null && !"".equals(broker.getName())) {
				// The key is companyId plus "realname", e.g. "c42realname"; an empty name is not
				// written, so any earlier stored name is kept.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(companyId+"realname", broker.getName());
				editor.commit();
			}

			// DecimalFormat("0") rounds half-even: 3.5 gives "4", 2.5 gives "2" and 4.6 gives "5".
			// A result outside 0 to 5 matches no case and leaves the stars as they were.
			DecimalFormat df = new DecimalFormat("0");
			int point = Integer.parseInt(df.format(broker.getPoint()));
			// Each case lights the first point stars and dims the rest.
			switch (point) {
			case 0:
				starOne.setImageResource(R.drawable.stardown);
				starTwo.setImageResource(R.drawable.stardown);
				starThree.setImageResource(R.drawable.stardown);
				starFour.setImageResource(R.drawable.stardown);
				starFive.setImageResource(R.drawable.stardown);
				break;
			case 1:
				starOne.setImageResource(R.drawable.staron);
				starTwo.setImageResource(R.drawable.stardown);
				starThree.setImageResource(R.drawable.stardown);
				starFour.setImageResource(R.drawable.stardown);
				starFive.setImageResource(R.drawable.stardown);
				break;
			case 2:
				starOne.setImageResource(R.drawable.staron);
				starTwo.setImageResource(R.drawable.staron);
				starThree.setImageResource(R.drawable.stardown);
				starFour.setImageResource(R.drawable.stardown);
				starFive.setImageResource(R.drawable.stardown);
				break;
			case 3:
				starOne.setImageResource(R.drawable.staron);
				starTwo.setImageResource(R.drawable.staron);
				starThree.setImageResource(R.drawable.staron);
				starFour.setImageResource(R.drawable.stardown);
				starFive.setImageResource(R.drawable.stardown);
				break;
			case 4:
				starOne.setImageResource(R.drawable.staron);
				starTwo.setImageResource(R.drawable.staron);
				starThree.setImageResource(R.drawable.staron);
				starFour.setImageResource(R.drawable.staron);
				starFive.setImageResource(R.drawable.stardown);
				break;
			case 5:
				starOne.setImageResource(R.drawable.staron);
				starTwo.setImageResource(R.drawable.staron);
				starThree.setImageResource(R.drawable.staron);
				starFour.setImageResource(R.drawable.staron);
				starFive.setImageResource(R.drawable.staron);
				break;
			}

			// Status 2 gets the gold badge; every other value gets silver.
			if (broker.getStatus() == 2) {
				statusImage.setImageResource(R.drawable.gold);
			} else {
				statusImage.setImageResource(R.drawable.silver);
			}

			String info = broker.getIntroduction();
			if (info != null && !"".equals(info)) {
				introText.setText(info);
			} else {
				introText.setText("商家暂未填写个人介绍,请稍候再关注！");
			}
			// Type 3 shows the hire type, rank and the button bar with both buttons, and the
			// attention button's background follows getAttention() == 1. Any other type hides the
			// bar, the hire type and the attention button.
			if (broker.getType() == 3) {
				titleText.setText("金牌助理详情");
				if(broker.getHire_type() != null && !"".equals(broker.getHire_type())){
					hireTypeText.setText("主营："+ broker.getHire_type());
				}else{
					hireTypeText.setText("主营：金牌助理尚未填写");
				}
				hireTypeText.setVisibility(View.VISIBLE);
				rankText.setText("" + broker.getRank());
				buttonBar.setVisibility(View.VISIBLE);
				attentionButton.setVisibility(View.VISIBLE);
				friendButton.setVisibility(View.VISIBLE);
				
				if(broker.getAttention() == 1){
					attentionButton.setBackgroundResource(R.drawable.guanzhu);
				}else{
					attentionButton.setBackgroundResource(R.drawable.weiguanzhu);
				}
			} else {
				titleText.setText("商家详情");
				buttonBar.setVisibility(View.GONE);
				hireTypeText.setVisibility(View.GONE);
				attentionButton.setVisibility(View.GONE);
				friendButton.setVisibility(View.VISIBLE);
			}
			
			if(isFriend){
				friendButton.setBackgroundResource(R.drawable.jieduo2);
			}else{
				friendButton.setBackgroundResource(R.drawable.jieduo);
			}

			// Runs last, once broker already holds the avatar name it needs.
			loadAvatar();
		}
	}
	
	/**
	 * Collects every contact except the built-in entries and looks for a username equal to the
	 * given one, stopping at the first match. Any exception while reading the contacts leaves the
	 * list empty, so isFriend stays false.
	 */
	private void checkFriend(String username){
		List<User> memberList = new ArrayList<User>();
		try {
			Map<String, User> users = ApplicationControl.getInstance().getContactList();
			for ( Map.Entry<String, User> item : users.entrySet()) {
		        String key = item.getKey();
		        // skip the built-in contact entries
		        if(key.equals("item_new_friends") || key.equals("item_groups")||key.equals("jianzhidaren")){
		        }else{
			        User friend = item.getValue();
			        memberList.add(friend);
		        }
			}
		} catch (Exception e) {
			memberList = new ArrayList<User>();
			e.printStackTrace();
		}

		if (memberList.size() > 0) {
			for (int i = 0; i < memberList.size(); i++){
				User user = (User)memberList.get(i);
				// The comparison is exact and case-sensitive.
				if(user.getUsername().equals(username)){
					isFriend = true;
					break;
				}
			}
		}
	}
	
	/**
	 * Reads the file name that loadAvatar stored under userId+companyId+"avatar" and shows that
	 * file scaled to 130 with 15-pixel rounded corners. If the file is missing or fails to decode,
	 * the avatar view is left unchanged.
	 */
	private void loadCachedAvatar(){
		// Creates the image folder on external storage first so that later reads and writes have a
		// place to go.
		File mediaStorageDirectory = new File(Environment.getExternalStorageDirectory() + "/jzdr/image");
			if(!mediaStorageDirectory.exists()){
		        mediaStorageDirectory.mkdirs();
		    }

			String cachedAvatar = prefs.getString(userId+companyId+"avatar", "c");
			if (cachedAvatar != null && !"".equals(cachedAvatar)) {
			    File imagefile = new File(Environment.getExternalStorageDirectory() + "/jzdr/image/" + cachedAvatar);
			    if (imagefile.exists()){
				    Bitmap bm = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
							+ "/jzdr/image/" + cachedAvatar);
	
						if (bm != null) {
							bm = BitmapUtils.scale(
									bm, 130);
							bm = BitmapUtils.toRoundCorner(bm,
									15f);
							avatarView.setImageBitmap(bm);
						}
			    }
			}
	}
	
	/**
	 * Tries the local file named by broker.getAvatar() first. On success it records that name so
	 * the next loadCachedAvatar can show it; otherwise it downloads the image when the name is
	 * non-empty.
	 */
	private void loadAvatar() {
		File mediaStorageDirectory = new File(Environment.getExternalStorageDirectory() + "/jzdr/image");
		if(!mediaStorageDirectory.exists()){
	        mediaStorageDirectory.mkdirs();
	    }
		boolean download = true;
		if (new File(Environment.getExternalStorageDirectory()
				+ "/jzdr/image/" + broker.getAvatar()).exists()) {
			Bitmap bm = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
					+ "/jzdr/image/" + broker.getAvatar());
			if (bm != null) {
				bm = BitmapUtils.scale(
						bm, 130);
				bm = BitmapUtils.toRoundCorner(bm,
						15f);
				avatarView.setImageBitmap(bm);
				download = false;
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(userId+companyId+"avatar", broker.getAvatar());
				editor.commit();
			}
		}
		// download is still true when the file is absent or could not be decoded.
		if (download == true) {
			if (broker!=null && broker.getAvatar() != null
					&& !"".equals(broker.getAvatar())) {
				loadImage(broker.getAvatar(), avatarView, 0);
			}
		}
	}
	
	/**
	 * The full URL is IMAGE_HOST plus path, decoded at most 300 by 200 as ARGB_8888; the listener
	 * gets the path, the target view and the which index (0 for the avatar).
	 */
	private void loadImage(String path, ImageView imageView, int which) {
		ImageRequest request = new ImageRequest(ApiUrls.IMAGE_HOST + path,
				new AvatarLoadListener(this,which,imageView,path), 300, 200, Bitmap.Config.ARGB_8888, new BrokerDetailEmptyErrorListener(this));
		queue.add(request);request.setRetryPolicy(
				new DefaultRetryPolicy(AppConfig.TIMEOUT_SECONDS * 1000, 1,1.0f));
	}

	/**
	 * The list page is added before the intro page, so index 0 is the list and index 1 is the
	 * introduction, which matches the PagerClickListener indices and selectTab.
	 */
	private void initViews() {

		pages = new ArrayList<View>();
		listPage = LayoutInflater.from(this).inflate(R.layout.broker_detail_list_page, null);
		introPage = LayoutInflater.from(this).inflate(R.layout.broker_detail_intro_page, null);
		pages.add(listPage);
		pages.add(introPage);
		
		rootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_broker_detail, null);
		backText = (TextView) rootView.findViewById(R.id.closePublish);
		backText.setOnClickListener(new BrokerDetailBackClickListener(this));
		
		// labelText is looked up here and not used elsewhere in this class.
		rankText=(TextView)rootView.findViewById(R.id.siRankValue);
		labelText=(TextView)rootView.findViewById(R.id.siLabel);
		rankText = (TextView) rootView.findViewById(R.id.siRankValue);
		
		avatarView = (ImageView) rootView.findViewById(R.id.siAvator);
		starOne = (ImageView) rootView.findViewById(R.id.siStar1);
		starTwo = (ImageView) rootView.findViewById(R.id.siStar2);
		starThree = (ImageView) rootView.findViewById(R.id.siStar3);
		starFour = (ImageView) rootView.findViewById(R.id.siStar4);
		starFive = (ImageView) rootView.findViewById(R.id.siStar5);
		nameText = (TextView) rootView.findViewById(R.id.siName);
		hireTypeText = (TextView) rootView.findViewById(R.id.siLabel2);
		
		tabLeft = (TextView) rootView.findViewById(R.id.leftTab);
		tabRight = (TextView) rootView.findViewById(R.id.rightTab);
		tabLeftLine = (TextView) rootView.findViewById(R.id.leftTabLine);
		tabRightLine = (TextView) rootView.findViewById(R.id.rightTabLine);
		
		// listView holds the list view of this instance.
		listView = (XListView) listPage.findViewById(R.id.listview);
		introText = (TextView) introPage.findViewById(R.id.bi_Introduction);
		
		// Each tab passes its page index to the pager listener.
		tabLeft.setOnClickListener(new PagerClickListener(this, 0));
		tabRight.setOnClickListener(new PagerClickListener(this, 1));
		viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
		viewPager.setAdapter(new BrokerPagerAdapter(this));
		viewPager.setOnPageChangeListener(new BrokerPageChangeListener(this));
	}

	/**
	 * Index 0 highlights the left tab line and text, 1 highlights the right; any other index
	 * changes nothing.
	 */
	void selectTab(int i) {
		if (i == 0) {
			tabLeftLine.setBackgroundColor(getResources().getColor(
					R.color.app_green));
			tabRightLine.setBackgroundColor(getResources().getColor(
					R.color.component_color));

			tabLeft.setTextColor(getResources().getColor(
					R.color.btn_font));
			tabRight.setTextColor(getResources().getColor(
					R.color.font_color));
		} else if (i == 1) {
			tabLeftLine.setBackgroundColor(getResources().getColor(
					R.color.component_color));
			tabRightLine.setBackgroundColor(getResources().getColor(
					R.color.app_green));

			tabLeft.setTextColor(getResources().getColor(
					R.color.font_color));
			tabRight.setTextColor(getResources().getColor(
					R.color.btn_font));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reads userId again on every resume rather than keeping the value from onCreate.
		userId = prefs.getString("userId", "");
		loadBrokerInfo();
		// The list is emptied before page 1 is requested, so returning to the screen does not
		// append a second copy of the rows.
		if (items != null) {
			items.clear();
			adapter.notifyDataSetInvalidated();
		}
		page = 1;
		loadList();
	}

	@Override
	public void onRefresh() {
		// Resets to page 1 and empties items before requesting; a new adapter is then built over
		// the same items list.
		page = 1;
		items.clear();
		loadList();
		adapter = new GuangchangListAdapter(this, items , false);
		listView.setAdapter(adapter);
	}

	@Override
	public void onLoadMore() {
		// Raised before the request is built, e.g. from 1 to 2 on the first load-more.
		page++;
		loadList();
	}

	public void loadBrokerInfo() {
		// The wait dialog is shown first; the error listener used here is not the one the list
		// request uses.
		showWait(true);
		StringRequest request = new BrokerDetailInfoRequest(this, Method.POST, infoUrl,
				new BrokerDetailCompanyInfoListener(this), new BrokerDetailHideWaitErrorListener(this));
		queue.add(request);
	
		request.setRetryPolicy(
				new DefaultRetryPolicy(AppConfig.TIMEOUT_SECONDS * 1000, 1,1.0f));
	}

	public void loadList() {
		StringRequest request = new BrokerDetailRequest(this, Method.POST, listUrl,
				new BrokerDetailListResponseListener(this), new BrokerDetailListErrorListener(this));
		queue.add(request);
		request.setRetryPolicy(
				new DefaultRetryPolicy(AppConfig.TIMEOUT_SECONDS * 1000, 1,1.0f));
	}

	/**
	 * Ends both the pull-down refresh and the load-more animations, then sets the refresh-time
	 * label to a fixed text.
	 */
	final void stopListRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

}
