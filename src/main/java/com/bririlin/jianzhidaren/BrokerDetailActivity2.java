/*
 * Shows one company's or person's broker profile above a paged list of its activities, looked up
 * by the company_id intent extra. onCreate binds the screen views, then inflates a header, binds
 * its widgets and adds it to the XListView. loadData then posts the current page number to the
 * broker-detail API with BrokerDetailCallback as handler. updateBroker fills the header, the
 * follow and friend labels and the star rating, then passes the page's activities to
 * addActivities, which replaces or extends the items list behind the adapter. page, loadedPage and
 * loading track paging between pull-to-refresh and load-more, and followState and friendState, set
 * from each loaded detail, decide what the follow and bottom taps do.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.AlertDialog;
import com.easemob.chatuidemo.activity.ChatActivity2;
import com.rallano.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.adapter.GoldHelperAdapter;
import com.bririlin.api.ApiUrls;
import com.bririlin.model.ActivityItem3;
import com.bririlin.model.BrokerDetail;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.ui.widget.DialogUtils;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.ConfirmDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

/**
 * 经纪人详情
 */
public class BrokerDetailActivity2 extends BaseActivity implements OnClickListener,IXListViewListener{
	/**
	 * Pull-to-refresh list whose header is the profile view built in bindHeaderViews; it is
	 * assigned in bindViews, which therefore must run first.
	 */
	private XListView listView;
	boolean pendingFlag=false;
	private RoundImageView avatarImage;
	private ImageView typeIcon;
	private ImageView star1;
	private ImageView star2;
	private ImageView star3;
	private ImageView star4;
	private ImageView star5;
	private TextView nameText;
	private RelativeLayout contactLayout;
	private LinearLayout companyLayout;
	private RelativeLayout individualLayout;
	ImageView headerImage;
	/**
	 * Set to -1 when the extras lack company_id, which stops loadData from posting; it stays 0
	 * when there are no extras at all.
	 */
	private int companyId;
	private RelativeLayout activityLayout;
	private RelativeLayout rankLayout;
	private TextView activityCountText;
	private TextView rankText;
	private TextView activityCountText2;//活动数
	TextView fansCountText;
	private TextView hireTypeText;
	TextView introText;
	TextView followButtonText;
	
	/**
	 * 1 when the loaded detail reports that the user follows this broker, 0 when not; the follow
	 * tap sends UNFOLLOW for 1, FOLLOW for 0 and nothing for any other value.
	 */
	int followState;

	private RelativeLayout bottomLayout;
	private TextView friendButtonText;
	private GoldHelperAdapter adapter;
	List<ActivityItem3> items=new ArrayList<ActivityItem3>();
	/**
	 * Page to request next; loadedPage is the last page whose items were added, so load-more asks
	 * for loadedPage + 1.
	 */
	int page = 1;
	int loadedPage = 0;
	int pageSize = 10;
	/**
	 * Set by onRefresh and onLoadMore; while it is true, onLoadMore starts no new request.
	 */
	boolean loading=false;
	private RelativeLayout introLayout;
	/**
	 * 1 when the broker is already a friend, which makes the bottom tap open a chat instead of a
	 * friend request.
	 */
	private int friendState = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.broker_detail2);
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			companyId = bundle.getInt("company_id",-1);
		}
		this.bindViews();
		// The header is inflated without a parent and attached to the list inside bindHeaderViews,
		// which also creates the adapter, so this must follow bindViews and precede loadData.
		LayoutInflater inflater=LayoutInflater.from(this);
		View view=inflater.inflate(R.layout.view_activity_list_header, null);
		bindHeaderViews(view);
		setClickListeners();
		loadData();
	}

	/**
	 * 显示经纪人信息详情
	 * 
	 * @param detail
	 */
	void updateBroker(BrokerDetail detail) {
		// Any exception while filling the views, such as a null activity page, is printed and the
		// remaining steps are skipped.
		try {

			if (detail != null) {
				if (detail.getAvatar() != null) {
					ImageLoader.getInstance().displayImage(ApiUrls.IMAGE_HOST+ detail.getAvatar(), avatarImage, AppUtil.getDefaultDisplayOptions());
				}
				followState=detail.getIs_followed();
				if(followState==1){
					followButtonText.setText("取消关注");
					followButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selected, 0, 0, 0);
				}else{
					followButtonText.setText("加关注");
					followButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.following_normal, 0, 0, 0);
				}

				friendState=detail.getIs_friend();
				if(detail.getIs_friend()==1){
					friendButtonText.setText("发起会话");
				}else{
					friendButtonText.setText("加好友");
				}
				int type = detail.getType();
				// Types -1 and 2 get the person icon; every other type gets the building icon.
				if (type == -1 || type == 2) {
					typeIcon.setImageResource(R.drawable.people);
				} else {
					typeIcon.setImageResource(R.drawable.wooden_house);
				}
				// Type 3 shows the company block with the activity and rank rows; any other type
				// shows the individual block, and only that branch sets activityCountText.
				if (type == 3) {
					companyLayout.setVisibility(View.VISIBLE);
					individualLayout.setVisibility(View.GONE);
					activityLayout.setVisibility(View.VISIBLE);
					rankLayout.setVisibility(View.VISIBLE);
				}else{
					companyLayout.setVisibility(View.GONE);
					individualLayout.setVisibility(View.VISIBLE);
					activityCountText.setText(String.valueOf(detail.getActivity_count()));
					activityLayout.setVisibility(View.GONE);
					rankLayout.setVisibility(View.GONE);
				}
				rankText.setText(String.valueOf(detail.getRank()));
				activityCountText2.setText(String.valueOf(detail.getActivity_count()));
				// Negative fan counts are shown as 0.
				fansCountText.setText(String.valueOf(detail.getFans_count()>0?detail.getFans_count():0));
				if(detail.getHire_type()!=null){
					// Slashes become spaces, e.g. "a/b/c" becomes "a b c".
					hireTypeText.setText(detail.getHire_type().replaceAll("/", " "));
				}
				String intro=detail.getIntroduction();
				// Introductions over 70 characters show their first 70 plus "..." and make
				// introLayout visible, with IntroToggleListener holding the full text; shorter
				// ones hide introLayout and set the text whole. A 71-character intro therefore
				// shows 70 characters and "...".
				if(intro!=null&&intro.length()>70){
					introLayout.setVisibility(View.VISIBLE);
					introText.setText("介绍:"+intro.subSequence(0, 70)+"...");
					introLayout.setOnClickListener(new IntroToggleListener(this, intro));
	            }else{
	            	introLayout.setVisibility(View.GONE);
	            	if(intro!=null){
	            		introText.setText("介绍:"+intro);
	            	}
	            }
				nameText.setText(detail.getName());
				// A point value of 0 to 5 lights that many of the five stars from the left; any
				// other value lights none.
				switch(detail.getPoint()){
				case 0:
					star1.setImageResource(R.drawable.stars_0);
					star2.setImageResource(R.drawable.stars_0);
					star3.setImageResource(R.drawable.stars_0);
					star4.setImageResource(R.drawable.stars_0);
					star5.setImageResource(R.drawable.stars_0);
					break;
				case 1:
					star1.setImageResource(R.drawable.stars);
					star2.setImageResource(R.drawable.stars_0);
					star3.setImageResource(R.drawable.stars_0);
					star4.setImageResource(R.drawable.stars_0);
					star5.setImageResource(R.drawable.stars_0);
					break;
				case 2:
					star1.setImageResource(R.drawable.stars);
					star2.setImageResource(R.drawable.stars);
					star3.setImageResource(R.drawable.stars_0);
					star4.setImageResource(R.drawable.stars_0);
					star5.setImageResource(R.drawable.stars_0);
					break;
				case 3:
					star1.setImageResource(R.drawable.stars);
					star2.setImageResource(R.drawable.stars);
					star3.setImageResource(R.drawable.stars);
					star4.setImageResource(R.drawable.stars_0);
					star5.setImageResource(R.drawable.stars_0);
					break;
				case 4:
					star1.setImageResource(R.drawable.stars);
					star2.setImageResource(R.drawable.stars);
					star3.setImageResource(R.drawable.stars);
					star4.setImageResource(R.drawable.stars);
					star5.setImageResource(R.drawable.stars_0);
					break;
				case 5:
					star1.setImageResource(R.drawable.stars);
					star2.setImageResource(R.drawable.stars);
					star3.setImageResource(R.drawable.stars);
					star4.setImageResource(R.drawable.stars);
					star5.setImageResource(R.drawable.stars);
					break;
				default:
					star1.setImageResource(R.drawable.stars_0);
					star2.setImageResource(R.drawable.stars_0);
					star3.setImageResource(R.drawable.stars_0);
					star4.setImageResource(R.drawable.stars_0);
					star5.setImageResource(R.drawable.stars_0);
					break;
				}

				// Runs last, so a failure here leaves the header already filled.
				addActivities(detail.getActivityPage().getList());

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Page 1 replaces the list and later pages append; loadedPage records the added page so
	 * onLoadMore can ask for the next one. A null list makes addAll throw, which updateBroker
	 * catches.
	 */
	private void addActivities(List<ActivityItem3> addedItems) {
		if (page == 1) {
			items.clear();
		}
		items.addAll(addedItems);
		loadedPage = page;
		adapter.notifyDataSetChanged();
}

	/**
	 * No request is posted when companyId is -1; the current page is sent as "pn" alongside the
	 * login parameters from AppUtil.
	 */
	private void loadData() {
		showWait(true);
		FormParams params=AppUtil.buildLoginParams(this);
		params.addParam("pn", String.valueOf(page));
		if(companyId!=-1){
			params.addParam("company_id", String.valueOf(companyId));
			RequestHelper.post(ApiUrls.BROKER_DETAIL, this, params, new BrokerDetailCallback(this));
		}
	}
	private void bindViews() {
		listView = (XListView) findViewById(R.id.detail_list_view);
		friendButtonText = (TextView) findViewById(R.id.friend_button_text);
		followButtonText = (TextView) findViewById(R.id.follow_button_text);
		nameText=(TextView) findViewById(R.id.txt_name);
		// contactLayout uses the layout_back id, so onClick treats a tap on it as back.
		contactLayout=(RelativeLayout) findViewById(R.id.layout_back);
		activityLayout=(RelativeLayout) findViewById(R.id.layout_activities);
		rankLayout=(RelativeLayout) findViewById(R.id.layout_rank);
		bottomLayout=(RelativeLayout) findViewById(R.id.bottom_layout);

	}

	private void bindHeaderViews(View view) {
		companyLayout=(LinearLayout) view.findViewById( R.id.layout_company);
		individualLayout=(RelativeLayout) view.findViewById( R.id.layout_individual);
		introLayout=(RelativeLayout) view.findViewById(R.id.layout_intro);

		activityCountText = (TextView) view.findViewById(R.id.txt_activity_count);
		rankText = (TextView) view.findViewById( R.id.txt_rank);
		activityCountText2 = (TextView) view.findViewById(R.id.txt_activity_count2);
		fansCountText  = (TextView) view.findViewById(R.id.txt_fans_count );
		hireTypeText = (TextView) view.findViewById( R.id.txt_hire_type);
		introText = (TextView) view.findViewById( R.id.txt_intro);
		
		avatarImage=(RoundImageView) view.findViewById(R.id.avatar_image);
		typeIcon=(ImageView) view.findViewById(R.id.type_icon);
		star1=(ImageView) view.findViewById(R.id.star1);
		star2=(ImageView) view.findViewById(R.id.star2);
		star3=(ImageView) view.findViewById(R.id.star3);
		star4=(ImageView) view.findViewById(R.id.star4);
		star5=(ImageView) view.findViewById(R.id.star5);
		headerImage=(ImageView) view.findViewById( R.id.header_image);
		// The header is added before setAdapter, which older ListView versions require; the
		// adapter wraps the same items list that addActivities changes.
		listView.addHeaderView(view);
		adapter = new GoldHelperAdapter(this, items);
		listView.setDivider(null);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ActivityItemClickListener(this));
	}

	private void setClickListeners(){
		contactLayout.setOnClickListener(this);
		bottomLayout.setOnClickListener(this);
		activityLayout.setOnClickListener(this);

	}
	@Override
	public void onRefresh() {
		// Refresh proceeds even during a load and restarts at page 1, so addActivities clears the
		// list.
		page = 1;
		listView.setOver(false);
		loading = true;
		loadData();
	}

	@Override
	public void onLoadMore() {
		// Ignored while a load runs; e.g. after page 2 is added, the next request is for page 3.
		if (!loading) {
			loading = true;
			page = loadedPage + 1;
			loadData();
		}
	}
	final void stopListRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * The url is also passed to FollowCallback, so the response handler receives which of FOLLOW
	 * or UNFOLLOW was sent.
	 */
	private void sendFollowRequest(String url,int companyId) {
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		params.addParam("company_id", String.valueOf(companyId));
		RequestHelper.post(url, this, params, new FollowCallback(this,url));
	}
	/**
	 * The user's own chat id and ids already in the contact list get an alert screen; any other id
	 * goes to InviteCallback through a confirm dialog. Ids here are "c" plus the company id, e.g.
	 * "c42".
	 */
	private void requestFriend(String userId) {
		if(ApplicationControl.getInstance().getHXId().equals(userId)){
			startActivity(new Intent(this, AlertDialog.class).putExtra("msg", "不能添加自己"));
		} else if(ApplicationControl.getInstance().getContactList().containsKey(userId)){
			startActivity(new Intent(this, AlertDialog.class).putExtra("msg", "此用户已是你的好友"));
		}else{
			new ConfirmDialogBuilder(this).setCallback(new InviteCallback(this,userId)).show();
		}
	}
	/**
	 * AddContactTask runs on a new thread, off the UI thread, after the wait indicator is shown.
	 */
	void addContact(String reason,String userId){
		showWait(true);
		new Thread(new AddContactTask(this,reason,userId)).start();
	}
	@Override
    public void finish() {
        // The result is set before super.finish so that a caller that started this screen for a
        // result gets RESULT_OK on every exit, including back.
        setResult(RESULT_OK);
        super.finish();
    }
	@Override
	public void onBackPressed() {
			finish();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_back:
			finish();
			break;
		case R.id.layout_activities:
			// An empty user id means not logged in and shows the login prompt instead; isFastClick
			// drops rapid repeat taps.
			if(AppUtil.getUserId(this).equals("")){
				DialogUtils.showAlertDialog(this, this, "您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			}else{
				if (!AppUtil.isFastClick()) {
					if (followState==1) {
						sendFollowRequest(ApiUrls.UNFOLLOW,companyId);
					} else if(followState==0){
						sendFollowRequest(ApiUrls.FOLLOW,companyId);
					}
				}
			}
			break;
		case R.id.bottom_layout:
			if(AppUtil.getUserId(this).equals("")){
				DialogUtils.showAlertDialog(this, this, "您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			}else{
				if (!AppUtil.isFastClick()) {
					if(friendState==1){
						// A friend opens ChatActivity2 with chatType 1 and the "c"-prefixed
						// company id.
						startActivity(new Intent(this,ChatActivity2.class).putExtra("chatType", 1).putExtra("userId", "c"+companyId));
					}else{
						requestFriend("c"+companyId);
					}
				}
			}
			break;
		}
	}

}
