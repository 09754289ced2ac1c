/*
 * Shows one part-time activity's details and drives the applicant's actions on it: applying,
 * confirming or giving up, calling, texting or mailing the company, favouriting, sharing,
 * complaining and asking questions. onCreate reads the activity id, wires the views and requests
 * user status and user info. onResume posts the detail request, and the detail ends up in
 * showActivity. showActivity fills the list header, stores the contact data, share text and apply
 * status in fields, and decides which of the three bottom buttons show and what they say. onClick
 * then branches on those same fields, above all applyStatus, source and canPhone, so every tap
 * acts on whatever detail arrived last; each request is posted with a callback object built around
 * this activity.
 */
package com.bririlin.guangchang;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.rallano.model.UserInfo2;
import com.rallano.view.FlowLayout;
import com.rallano.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.api.ApiUrls;
import com.bririlin.common.ToastUtil;
import com.bririlin.fragment.adapter.ActivityDetailAdapter;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.ChatDialogBuilder;
import com.bririlin.helper.ConfirmDialog;
import com.bririlin.helper.DialogBuilder;
import com.bririlin.helper.DialogBuilder2;
import com.bririlin.helper.InputDialogBuilder;
import com.bririlin.helper.NetworkUtils;
import com.bririlin.helper.PrefsUtils;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.BrokerDetailActivity2;
import com.bririlin.jianzhidaren.EmployDialogActivity;
import com.bririlin.jianzhidaren.EmployGetTopDialogActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.ActivityDetails;
import com.bririlin.model.ActivityQuestion;
import com.bririlin.model.CompanyInfo;
import com.bririlin.model.ConsultList;
import com.bririlin.share.ShareContent;
import com.bririlin.share.ShareDialog;
import com.bririlin.ui.widget.DialogUtils;
import com.bririlin.account.EvaluateActivity;
import com.tendcloud.tenddata.TCAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

/*
 * 活动详情
 */

public class ActivityDetailActivity2 extends BaseActivity implements OnClickListener, PlatformActionListener, IXListViewListener {

	/**
	 * Holds the live screen from onCreate until onDestroy sets it back to null; being static, a
	 * second copy of the screen overwrites it and the first one's onDestroy clears it for both.
	 */
	public static ActivityDetailActivity2 instance;
	/**
	 * Request codes told apart in onActivityResult; requestCodeResume and requestCodeGroup are
	 * also handed to requestCancelApply by the two status-7 buttons rather than used with
	 * startActivityForResult.
	 */
	private final int requestCodeLogin = 1000, requestCodeEvaluate = 1001, requestCodeResume = 1002, requestCodeGroup = 1003, requestCodeTop = 1004;
	private RelativeLayout backLayout, shareLayout, companyLayout;
	private TextView titleText;
	private TextView priceText, headCountText, payFormText, dateText, addressText, confirmedText, requireText, consultCountText, companyNameText, publishCountText;
	private RoundImageView avatarImage;
	private ImageView companyTypeIcon, star1Image, star2Image, star3Image, star4Image, star5Image, statusIcon, progressIcon;
	private Button applyButton;
	private FlowLayout tagLayout;
	/**
	 * The adapter is built on this same list object, so showActivity and onRefresh change it in
	 * place instead of replacing it.
	 */
	private List<ActivityQuestion> consultList = new ArrayList<ActivityQuestion>();
	private ActivityDetailAdapter adapter;
	private XListView listView;
	/**
	 * Rebuilt from activityId each time showActivity runs; it stays empty until a detail has been
	 * shown.
	 */
	private String shareUrl = "";// 分享URL
	private String shareImageUrl = "http://image.parttime.example/pop_share_btn_jz.png";// 分享Url
	/**
	 * Both buffers are cleared with setLength(0) and rebuilt in showActivity, so repeated loads
	 * never append to an old share text.
	 */
	private StringBuffer share_content = new StringBuffer();
	private StringBuffer share_title = new StringBuffer();
	private TextView primaryButton, secondaryButton, resumeButton;// 主、次、简历按钮
	private LinearLayout complaintLayout, collectLayout, callLayout;
	private TextView callText;
	ImageView collectIcon;
	TextView collectText;
	/**
	 * Created only by showContactPopup; the popup-view click cases in onClick dismiss it.
	 */
	private PopupWindow popupWindow;
	ShareDialog shareDialog;
	UserInfo2 currentUser;
	int page = 1, pageSize = 10;
	/**
	 * applied is false only for apply status 0 and true for statuses 1 to 10; an unknown status
	 * leaves it as it was. It decides between applying and calling in the call bar and whether
	 * login return shows the resume dialog.
	 */
	private boolean loading = false, applied = false;
	/**
	 * -1 means no id came with the intent; loadDetail and submitResume send nothing while it stays
	 * -1.
	 */
	int activityId = -1;// 活动ID
	/**
	 * dateFormat reads the server's start and end dates, displayDateFormat prints them as month
	 * and day.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"), displayDateFormat = new SimpleDateFormat("MM月dd日");
	/**
	 * Set from each detail. Going by showActivity: 0 not applied, 1 waiting, 2 candidate, 3
	 * rejected, 4 given up, 5 standby, 6 selected, 7 confirmed, 8 awaiting evaluation, 9 taken
	 * down, 10 evaluated.
	 */
	private int applyStatus;// 申请状态
	private String title = null;
	/**
	 * Stays -1 until a detail with company info arrives; submitResume needs it set.
	 */
	private int companyId = -1;// 商家ID
	private String email;// 邮箱
	String telephone = null;// 联系电话
	/**
	 * Defaults to 1; showActivity only ever sets it to 0, never back, so a source-0 detail keeps
	 * the contact-button behaviour for the life of this screen.
	 */
	private int source = 1;// 数据来源
	/**
	 * 1 lets the call bar go on to apply or call, 0 shows a refusal toast, any other value makes
	 * the call bar do nothing.
	 */
	private int canPhone = 0;// 是否可以打电话
	/**
	 * Read by isActivityOver to decide whether evaluation is allowed.
	 */
	private String endDate = null;// 活动结束时间
	/**
	 * Null until the first detail arrives; the share dialog and the email action both read it.
	 */
	private ActivityDetails activityDetail;

	/**
	 * Builds the screen but does not load the detail itself: the first detail request comes from
	 * onResume, which runs right after onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws when the window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_detail_broker);
		Bundle bundle = getIntent().getExtras();
		instance = this;
		if (bundle != null) {
			// A missing extra keeps the id at -1, which disables the detail request.
			activityId = bundle.getInt("activity_id", -1);
		}
		initViews();// 初始化控件
		// Has to follow initViews: applyButton and companyLayout live in the list header and
		// footer and are only found there, so the listeners would hit null fields before it.
		setListeners();// 设置监听器
		ShareSDK.initSDK(this);// 初始化ShareSDK
		// Only posts the user status and user info requests; the detail request is left to
		// onResume.
		loadInitialData();// 加载初始化数据
	}

	/**
	 * Routes every click on the main screen and in the contact popup. Most branches first treat an
	 * empty user id as logged out and show the register or login alert, then filter repeated taps
	 * with AppUtil.isFastClick; in some branches a fast tap returns at once, in others it only
	 * skips the action.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shareLayout:// 分享
			if (AppUtil.getUserId(ActivityDetailActivity2.this).equals("")) {
				DialogUtils.showAlertDialog(this, ActivityDetailActivity2.this, "您还没有登录，注册登录后才可以进行此项操作哦！", "注册登录", "取消", "注册登录");
				break;
			}
			if (!AppUtil.isFastClick())
				showShareDialog();
			break;
		case R.id.backLayout:// 返回
			AppUtil.hideKeyboard(this);
			finish();
			break;
		case R.id.complaintLayout:// 投诉
			if (AppUtil.getUserId(ActivityDetailActivity2.this).equals("")) {
				DialogUtils.showAlertDialog(this, ActivityDetailActivity2.this, "您还没有登录，注册登录后才可以进行此项操作哦！", "注册登录", "取消", "注册登录");
				break;
			}
			if (!AppUtil.isFastClick())
				startActivity(new Intent(this, ComplaintActivity.class).putExtra("activity_id", activityId));
			break;
		case R.id.collectLayout:// 收藏或取消收藏
			if (AppUtil.getUserId(ActivityDetailActivity2.this).equals("")) {
				DialogUtils.showAlertDialog(this, ActivityDetailActivity2.this, "您还没有登录，注册登录后才可以进行此项操作哦！", "注册登录", "取消", "注册登录");
				break;
			}
			if (!AppUtil.isFastClick())
				if (collectText.getText().toString().trim().equals("收藏")) {
					sendActivityRequest(ApiUrls.COLLECT);
				} else if (collectText.getText().toString().trim().equals("已收藏")) {
					sendActivityRequest(ApiUrls.CANCEL_COLLECT);
				}
			break;
		case R.id.callLayout:// 直接拨打电话
			// Order matters: statuses 9 and 3 are checked before the login check, so a taken-down
			// activity only toasts and a rejected one does nothing even for a logged-out user. Not
			// yet applied goes through applyOrPay, already applied asks to call directly.
			if (!AppUtil.isFastClick())
				if (canPhone == 1) {
					if (applyStatus == 9) {
						showToast("活动已下架");
						break;
					} else if (applyStatus == 3) {
						break;
					}
					if (AppUtil.getUserId(ActivityDetailActivity2.this).equals("")) {
						DialogUtils.showAlertDialog(this, ActivityDetailActivity2.this, "您还没有登录，注册登录后才可以进行此项操作哦！", "注册登录", "取消", "注册登录");
						break;
					}
					if (!applied) {
						applyOrPay();
					} else {
						callCompany(true);
					}
				} else if (canPhone == 0) {
					showToast("商家不希望您电话联系TA");
				}

			break;
		case R.id.primaryButton:// 主按钮
			if (AppUtil.getUserId(ActivityDetailActivity2.this).equals("")) {
				DialogUtils.showAlertDialog(this, ActivityDetailActivity2.this, "您还没有登录，注册登录后才可以进行此项操作哦！", "注册登录", "取消", "注册登录");
				break;
			}
			if (AppUtil.isFastClick())
				return;
			// Only statuses 2, 5, 6 and 7 act here, the same statuses for which showActivity can
			// make this button visible; for any other status the tap does nothing.
			switch (applyStatus) {
			case 2:// 候选状态
				confirmJoin();
				break;
			case 5:// 未中选状态
				// Opened for a result: on RESULT_OK with requestCodeTop, onActivityResult reloads
				// the detail without a wait indicator.
				startActivityForResult(new Intent(this, EmployGetTopDialogActivity.class).putExtra("isFromDetail", true).putExtra("activity_id", String.valueOf(activityId)),requestCodeTop);
				break;
			case 6:// 中选
				// Started without a result, so changes made there reach this screen through the
				// loadDetail in onResume when it comes back.
				startActivity(new Intent(this, EmployDialogActivity.class).putExtra("isFromDetail", true).putExtra("activity_id", String.valueOf(activityId)).putExtra("activity_title", title));
				break;
			case 7:// 确认参加状态
				// Both status-7 buttons call requestCancelApply; they differ only in the request
				// code handed to GroupJoinCallback.
				requestCancelApply(requestCodeResume);
				break;
			}
			break;
		case R.id.secondaryButton:// 次按钮
			if (AppUtil.getUserId(ActivityDetailActivity2.this).equals("")) {
				DialogUtils.showAlertDialog(this, ActivityDetailActivity2.this, "您还没有登录，注册登录后才可以进行此项操作哦！", "注册登录", "取消", "注册登录");
				break;
			}
			if (AppUtil.isFastClick())
				return;
			// Runs the same status actions as the primary button, so in status 2 both buttons
			// confirm joining and in status 5 both open the standby dialog.
			switch (applyStatus) {
			case 2:// 候选状态
				confirmJoin();// 确认参加
				break;
			case 5:// 放弃参加备选
				startActivityForResult(new Intent(this, EmployGetTopDialogActivity.class).putExtra("isFromDetail", true).putExtra("activity_id", String.valueOf(activityId)),requestCodeTop);
				break;
			case 6:// 中选
				startActivity(new Intent(this, EmployDialogActivity.class).putExtra("isFromDetail", true).putExtra("activity_id", String.valueOf(activityId)).putExtra("activity_title", title));
				break;
			case 7:// 确认参加
				requestCancelApply(requestCodeGroup);
				break;
			}
			break;
		case R.id.resumeButton:// 简历按钮
			if (AppUtil.getUserId(ActivityDetailActivity2.this).equals("")) {
				DialogUtils.showAlertDialog(this, ActivityDetailActivity2.this, "您还没有登录，注册登录后才可以进行此项操作哦！", "注册登录", "取消", "注册登录");
				break;
			}

			// A detail with source 0 turns this button into a contact button: the popup opens
			// before the fast-click check and the status switch is skipped.
			if (source == 0) {
				showContactPopup();
				break;
			}
			if (AppUtil.isFastClick())
				return;
			// Statuses 0, 5, 8 and 9 act; the labels shown for 1, 3, 4 and 10 lead to no action.
			switch (applyStatus) {
			case 0:// 未申请
				applyActivity(false);
				break;
			case 5:// 未中选—备选
				requestActivityAction(ApiUrls.GIVE_UP_STANDBY);
				break;
			case 8:// 待评价
				// Evaluation opens only once isActivityOver says the end day has passed; a
				// RESULT_OK return on requestCodeEvaluate reloads the detail.
				if (isActivityOver()) {
					startActivityForResult(new Intent(ActivityDetailActivity2.this, EvaluateActivity.class).putExtra("activity_id", activityId), requestCodeEvaluate);
				} else {
					showToast("活动还未结束，不能评价");
				}

				break;
			case 9:
				showToast("活动已下架");
				break;
			}
			break;
		case R.id.applyButton:
			if (AppUtil.getUserId(ActivityDetailActivity2.this).equals("")) {
				DialogUtils.showAlertDialog(this, ActivityDetailActivity2.this, "您还没有登录，注册登录后才可以进行此项操作哦！", "注册登录", "取消", "注册登录");
				break;
			}
			if (AppUtil.isFastClick()) return;
			// Counts the consult tap in TalkingData before the consult dialog opens.
			TCAgent.onEvent(ActivityDetailActivity2.this, "android活动详情——点击我要咨询点击次数", "android活动详情——点击我要咨询点击次数");
			showConsultDialog();
			break;
		case R.id.companyLayout:// 商家
			if (!AppUtil.isFastClick())
				startActivity(new Intent(this, BrokerDetailActivity2.class).putExtra("company_id", companyId));
			break;

		// These four ids belong to views inside the contact popup, so popupWindow already exists
		// when any of them fires.
		case R.id.callPhoneTextView:// 拨打电话
			if (AppUtil.getUserId(ActivityDetailActivity2.this).equals("")) {
				DialogUtils.showAlertDialog(this, ActivityDetailActivity2.this, "您还没有登录，注册登录后才可以进行此项操作哦！", "注册登录", "取消", "注册登录");
				break;
			}
			// With no usable number the popup just closes; otherwise the call confirmation opens
			// with phone set to false while the popup stays up.
			if (telephone == null || telephone.equals("") || telephone.equals("null")) {
				popupWindow.dismiss();
			} else {
				callCompany(false);
			}
			break;
		case R.id.sendMessageTextView:// 发送短信
			if (AppUtil.getUserId(ActivityDetailActivity2.this).equals("")) {
				DialogUtils.showAlertDialog(this, ActivityDetailActivity2.this, "您还没有登录，注册登录后才可以进行此项操作哦！", "注册登录", "取消", "注册登录");
				break;
			}
			sendSms();
			break;
		case R.id.sendEmailTextView:// 发送邮件
			if (AppUtil.getUserId(ActivityDetailActivity2.this).equals("")) {
				DialogUtils.showAlertDialog(this, ActivityDetailActivity2.this, "您还没有登录，注册登录后才可以进行此项操作哦！", "注册登录", "取消", "注册登录");
				break;
			}
			// The popup closes first; only a usable email opens SendEmailActivity, which also
			// reads the title from activityDetail.
			popupWindow.dismiss();
			if (email != null && !email.equals("") && !email.equals("null")) {
				startActivity(new Intent(this, SendEmailActivity.class).putExtra("activity_id", String.valueOf(activityId)).putExtra("activity_title", activityDetail.getTitle()));
			}
			break;
		case R.id.cancelTextView:// 取消
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		// Returning from login shows the resume dialog when not yet applied, whatever the result
		// code; the other four codes reload the detail without a wait indicator, and only on
		// RESULT_OK.
		if (arg0 == requestCodeLogin) {
			if (!applied) {
				showResumeDialog();
			}
		} else if (arg0 == requestCodeEvaluate && arg1 == RESULT_OK) {
			loadDetail(false);
		} else if (arg0 == requestCodeResume && arg1 == RESULT_OK) {
			loadDetail(false);
		}else if (arg0 == requestCodeGroup && arg1 == RESULT_OK) {
			loadDetail(false);
		}else if (arg0 == requestCodeTop && arg1 == RESULT_OK) {
			loadDetail(false);
		}
	}

	/**
	 * Chooses from the user's earnest-money flag: 0 posts applyActivity(true), 1 goes straight to
	 * the call confirmation. With no user loaded, or any other flag value, the tap does nothing.
	 */
	private void applyOrPay() {
		if (null != currentUser) {
			switch (currentUser.getEarnest_money()) {
			case 0:// 未缴纳诚意金
				applyActivity(true);
				break;
			case 1:// 已缴纳诚意金
				callCompany(true);
				break;
			}
		}
	}

	/**
	 * 确认后拨打商家电话
	 */
	private void callCompany(boolean phone) {
		// A null, empty or literal "null" number skips the dialog without any message. The phone
		// flag passes unchanged to CallConfirmListener: true from the bottom call bar, false from
		// the contact popup.
		if (telephone != null && !telephone.equals("") && !telephone.equals("null")) {
			TCAgent.onEvent(this, "android活动详情——点击打电话次数（未投递简历）", "android活动详情——点击打电话次数（未投递简历）");
			new DialogBuilder(this).setTitle("拨打电话").setConfirmText("确认").setCancelText("取消").setContent("确认拨打商户电话？\n" + telephone)
					.create(new CallConfirmListener(this, phone)).show();
		}

	}

	/**
	 * 初始化control
	 */
	private void initViews() {
		// Header and footer are inflated without a parent and added before setAdapter, the order
		// older Android releases require for ListView headers and footers. Pull-to-refresh is
		// turned on and pull-to-load off.
		shareLayout = (RelativeLayout) findViewById(R.id.shareLayout);
		backLayout = (RelativeLayout) findViewById(R.id.backLayout);
		titleText = (TextView) findViewById(R.id.titleTextView);
		listView = (XListView) findViewById(R.id.xlistview);
		complaintLayout = (LinearLayout) findViewById(R.id.complaintLayout);
		collectLayout = (LinearLayout) findViewById(R.id.collectLayout);
		callLayout = (LinearLayout) findViewById(R.id.callLayout);
		callText = (TextView) findViewById(R.id.callTextView);
		collectIcon = (ImageView) findViewById(R.id.collectImageView);
		collectText = (TextView) findViewById(R.id.collectTextView);
		primaryButton = (TextView) findViewById(R.id.primaryButton);
		secondaryButton = (TextView) findViewById(R.id.secondaryButton);
		resumeButton = (TextView) findViewById(R.id.resumeButton);
		View header = LayoutInflater.from(this).inflate(R.layout.header_activity_detail, null);
		View footer = LayoutInflater.from(this).inflate(R.layout.footer_activity_detail, null);
		findHeaderViews(header);
		findFooterViews(footer);
		listView.addHeaderView(header);
		listView.addFooterView(footer);
		// The adapter gets consultList itself, so later clear and addAll calls plus
		// notifyDataSetChanged are how the consult rows refresh.
		adapter = new ActivityDetailAdapter(this, consultList);
		listView.setDivider(null);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
	}

	/**
	 * 设置监听器
	 */
	private void setListeners() {
		// Every main-screen click target points to onClick; the popup's views get their listeners
		// in showContactPopup instead.
		applyButton.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		complaintLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		primaryButton.setOnClickListener(this);
		secondaryButton.setOnClickListener(this);
		resumeButton.setOnClickListener(this);
		applyButton.setOnClickListener(this);
		companyLayout.setOnClickListener(this);
	}

	private void findHeaderViews(View parent) {
		// Lookups go through the inflated header, not the activity layout, because these views
		// live inside the list header; companyLayout is among them.
		statusIcon = (ImageView) parent.findViewById(R.id.statusIcon);
		progressIcon = (ImageView) parent.findViewById(R.id.progressImageView);
		consultCountText = (TextView) parent.findViewById(R.id.consultCountTextView);
		priceText = (TextView) parent.findViewById(R.id.priceTextView);
		headCountText = (TextView) parent.findViewById(R.id.headCountTextView);
		payFormText = (TextView) parent.findViewById(R.id.payFormTextView);
		dateText = (TextView) parent.findViewById(R.id.dateTextView);
		addressText = (TextView) parent.findViewById(R.id.addressTextView);
		confirmedText = (TextView) parent.findViewById(R.id.confirmedTextView);
		publishCountText = (TextView) parent.findViewById(R.id.publishCountTextView);
		requireText = (TextView) parent.findViewById(R.id.requirementTextView);
		companyNameText = (TextView) parent.findViewById(R.id.companyNameTextView);
		tagLayout = (FlowLayout) parent.findViewById(R.id.tagLayout);
		avatarImage = (RoundImageView) parent.findViewById(R.id.avatarImageView);
		companyTypeIcon = (ImageView) parent.findViewById(R.id.companyTypeImageView);
		companyLayout = (RelativeLayout) parent.findViewById(R.id.companyLayout);
		star1Image = (ImageView) parent.findViewById(R.id.star1ImageView);
		star2Image = (ImageView) parent.findViewById(R.id.star2ImageView);
		star3Image = (ImageView) parent.findViewById(R.id.star3ImageView);
		star4Image = (ImageView) parent.findViewById(R.id.star4ImageView);
		star5Image = (ImageView) parent.findViewById(R.id.star5ImageView);
	}

	private void findFooterViews(View parent) {
		// applyButton sits in the list footer, so it is found on the footer view.
		applyButton = (Button) parent.findViewById(R.id.applyButton);
	}

	final void submitResume(String text) {
		// Posts only when activityId, title and companyId are all known; title and companyId come
		// from showActivity, so before the first detail arrives nothing is sent. The text goes in
		// the content parameter.
		FormParams params = AppUtil.buildLoginParams(ActivityDetailActivity2.this);
		if (activityId != -1) {
			params.put("act_id", String.valueOf(activityId));
			if (title != null) {
				params.put("act_title", title);
				if (companyId != -1) {
					params.put("company_id", String.valueOf(companyId));
					params.put("content", text);
					RequestHelper.post(ApiUrls.SUBMIT_RESUME, this, params, new SimpleRequestCallback(this));
				}
			}
		}
	}

	/**
	 * 收藏与取消收藏请求
	 */
	private void sendActivityRequest(String url) {
		// One method serves both collect and cancel; the url is also given to FavoriteCallback
		// together with this activity.
		FormParams params = AppUtil.buildLoginParams(ActivityDetailActivity2.this);
		params.put("activity_id", String.valueOf(activityId));
		RequestHelper.post(url, this, params, new FavoriteCallback(this, url));
	}

	/*
	 * 显示分享Dialog
	 */
	@SuppressWarnings("deprecation")
	private void showShareDialog() {
		// Needs both a network connection and a loaded detail; lacking either shows the same
		// network toast. The content uses the share fields showActivity rebuilt, and the dialog is
		// anchored to the bottom of the window through shareLayout.
		if (NetworkUtils.isNetworkAvailable(ActivityDetailActivity2.this)) {
			if (activityDetail != null) {
				shareDialog = new ShareDialog(ActivityDetailActivity2.this, true, activityDetail);
				shareDialog.setPlatformActionListener(this);
				ShareContent shareContent = new ShareContent();
				shareContent.setText(share_content.toString());
				shareContent.setTitle(share_title.toString());
				shareContent.setUrl(shareUrl);
				shareContent.setImageUrl(shareImageUrl);
				shareDialog.setShareContent(shareContent, 0);
				// The last argument is the places left: with a head count of 10 and 6 confirmed it
				// passes 4.
				shareDialog.setActivityInfo(String.valueOf(activityId), activityDetail.getTitle(), activityDetail.getPay(), activityDetail.getPayType(), activityDetail.getCounty(), activityDetail.getStartDate(), activityDetail.getHeadCount() - activityDetail.getConfirmedCount());
				shareDialog.initShareViews();
				shareDialog.showAtLocation((View) findViewById(R.id.shareLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			} else {
				// 这里活动数据就是获取不到
				ToastUtil.showToast("网络不好,请检查网络设置。");
			}
		} else {
			ToastUtil.showToast("网络不好,请检查网络设置。");
		}
	}

	void applyActivity(boolean needPop) {
		// Shows the wait indicator, then posts only the login params to APPLY_SURPLUS with no
		// activity id; needPop goes to SurplusCallback, true from the call bar and false from the
		// resume button.
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(ActivityDetailActivity2.this);
		RequestHelper.post(ApiUrls.APPLY_SURPLUS, this, params, new SurplusCallback(this, needPop));
	}

	final void sendCompanyAction() {
		// Sends the activity and company ids; without company info the company id goes out as
		// "-1".
		FormParams params = AppUtil.buildLoginParams(ActivityDetailActivity2.this);
		params.put("activity_id", String.valueOf(activityId));
		params.put("company_id", String.valueOf(companyId));
		RequestHelper.post(ApiUrls.CONTACT_COMPANY, this, params, new EmptyRequestCallback(this));
	}

	/**
	 * 显示投递简历的输入框
	 */
	final void showSendResumeDialog(String phone, boolean fromCall) {
		// A null phone shows nothing. The preset text prefers the earnest-money wording over the
		// real-name wording, then a plain greeting; with no user loaded no preset text is set.
		// ConsultInputListener receives the input.
		if (phone != null) {
			TCAgent.onEvent(this, "android活动详情——点击打电话次数（未投递简历）——弹窗点击投递简历次数", "android活动详情——点击打电话次数（未投递简历）——弹窗点击投递简历次数");
			InputDialogBuilder builder = new InputDialogBuilder(this);
			if (currentUser != null) {
				if (currentUser.getEarnest_money() == 1) {
					builder.setInputText("您好，我是兼职达人的诚意金用户" + currentUser.getName() + "，我会认真做好这份工作的。");
				} else if (currentUser.getCertification() == 1) {
					builder.setInputText("您好，我是兼职达人的实名认证用户" + currentUser.getName() + "，我会认真做好这份工作的。");
				} else {
					builder.setInputText("你好，我会认真做好这份工作的");
				}
			}
			builder.setTitle("投递简历");
			builder.setFromCall(fromCall).setTelephone(phone).setListener(new ConsultInputListener(this)).show();
		}
	}

	final void sendMessage(String message) {
		// Shows the wait indicator and posts the message with the activity id;
		// SimpleRequestCallback gets the response.
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(ActivityDetailActivity2.this);
		params.put("message", message);
		params.put("activity_id", String.valueOf(activityId));
		RequestHelper.post(ApiUrls.SEND_MESSAGE, this, params, new SimpleRequestCallback(this));
	}

	private void showResumeDialog() {
		// Shown after returning from login when not yet applied; ApplyConfirmListener handles the
		// choice.
		new DialogBuilder2(this).setStyle(1).setTitleColor("#ffb608").setTitle("投递简历").setShowTitle(true).setShowContent(false).setIcon(2130838615)
				.setListener(new ApplyConfirmListener(this)).show();
	}

	/**
	 * 根据类型提示完善简历、实名认证或缴纳诚意金
	 */
	void showRequirementDialog(int type) {
		// Types 0, 1 and 2 pick the resume, real-name or earnest-money wording; any other type
		// still shows the dialog without title or content, and the type is passed on to
		// ResumeAuthDialogListener.
		DialogBuilder2 builder = new DialogBuilder2(this);
		builder.setShowTitle(true).setStyle(1).setTitleColor("#ffb608");
		switch (type) {
		case 0:
			builder.setTitle("完善简历").setContent("你可以通过完善简历来报名更多活动");
			break;
		case 1:
			builder.setTitle("实名认证").setContent("你可以通过实名认证来报名更多活动");
			break;
		case 2:
			builder.setTitle("缴纳诚意金").setContent("你可以通过缴纳诚意金来报名更多活动");
			break;
		default:
			break;
		}
		builder.setIcon(2130838616).setShowContent(true);
		builder.setListener(new ResumeAuthDialogListener(this, type)).show();
	}

	private void confirmJoin() {
		// The message embeds titleText's current text, which showActivity set to the activity
		// title; DialogChoiceListener handles the answer.
		ConfirmDialog.showConfirmDialog(this, "您已被\"" + titleText.getText().toString() + "\"商家录用，请确认是否参加本次活动", new DialogChoiceListener(this));
	}

	private void showConsultDialog() {
		// Opens the chat dialog, then schedules ActivityLoaderRunnable half a second later on a
		// Handler bound to the calling thread, which is the main thread when reached from onClick.
		new ChatDialogBuilder(this).setListener(new EarnestMessageDialogListener(this)).show();
		new Handler().postDelayed(new ActivityLoaderRunnable(this), 500L);
	}

	/**
	 * 分享
	 */
	@Override
	public void onCancel(Platform arg0, int arg1) {
		// The three ShareSDK callbacks only post a code to handler, 1 for complete, 2 for error
		// and 3 for cancel, so ShareMessageHandler does the UI work on the main thread whichever
		// thread ShareSDK calls back on.
		Message msg = new Message();
		msg.what = 3;
		handler.sendMessage(msg);
	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		Message msg = new Message();
		msg.what = 2;
		handler.sendMessage(msg);
	}

	/**
	 * Initialised while the activity is constructed on the main thread, so the Handler uses the
	 * main looper; declaring it after the share callbacks does not matter because field
	 * initialisers run before any method.
	 */
	private Handler handler = new Handler(new ShareMessageHandler(this));

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with initSDK in onCreate; instance is cleared afterwards.
		ShareSDK.stopSDK(this);// 释放ShareSDK
		instance = null;
	}

	private void loadInitialData() {
		// Both posts reuse one FormParams object built from the login data, each with its own
		// callback.
		FormParams params = AppUtil.buildLoginParams(ActivityDetailActivity2.this);
		RequestHelper.post(ApiUrls.USER_STATUS, this, params, new StatusCallback(this));
		RequestHelper.post(ApiUrls.userInfoUrl, this, params, new UserInfoCallback(this));
	}

	public void loadDetail(boolean needWait) {
		// Skipped when no activity id was given or loading is true. needWait goes to showWait:
		// onResume, refresh and load-more pass true, returns from child screens pass false.
		if (activityId != -1) {
			if (!loading) {
				showWait(needWait);
				FormParams params = AppUtil.buildLoginParams(ActivityDetailActivity2.this);
				params.put("activity_id", String.valueOf(activityId));

				RequestHelper.post(ApiUrls.ACTIVITY_DETAIL, this, params, new ActivityDetailCallback(this));
			}
		}
	}

	// 将活动详情显示到控件
	void showActivity(ActivityDetails data) {
		// Applies one detail to the views and to the fields the click handlers read: canPhone,
		// endDate, applyStatus, applied, source, title, companyId, email, telephone and the share
		// strings. Null data changes nothing. All work sits in one try block, so an exception
		// stops at that point and leaves the later views as they were.
		try {
			if (data != null) {
				canPhone = data.getCanPhone();
				endDate = data.getEndDate();
				if (canPhone == 0) {
					callText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.act_btn_tel_disabled, 0, 0);
				} else if (canPhone == 1) {
					callText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.act_btn_tel, 0, 0);
				}
				activityDetail = data;
				// Built from activityId, so it is only meaningful once an id was supplied.
				shareUrl = "http://www.parttime.example/d" + activityId;
				share_content.setLength(0);
				share_content.append("工作地点:").append(data.getCounty());
				share_content.append(";工作时间:").append(data.getStartDate());

				// Any isCollect value other than 1 shows the unfavourited star and label.
				switch (data.getIsCollect()) {
				case 1:
					collectIcon.setImageResource(R.drawable.act_btn_star_on);
					collectText.setText("已收藏");
					break;
				default:
					collectIcon.setImageResource(R.drawable.act_btn_star_off);
					collectText.setText("收藏");
					break;
				}

				// Each status sets the status icon and which of the three buttons show; onClick
				// later reads applyStatus to pick the action for the same button.
				applyStatus = data.getApplyStatus();
				switch (applyStatus) {
				case 0:// 未申请——投送简历
					applied = false;
					statusIcon.setVisibility(View.GONE);
					primaryButton.setVisibility(View.GONE);
					secondaryButton.setVisibility(View.GONE);
					resumeButton.setText("投递简历");
					resumeButton.setBackgroundColor(Color.parseColor("#ff6831"));
					resumeButton.setVisibility(View.VISIBLE);
					break;
				case 1:// 报名中——等待录用
					applied = true;
					statusIcon.setVisibility(View.VISIBLE);
					statusIcon.setImageResource(R.drawable.status_weixuan_blue);
					primaryButton.setVisibility(View.GONE);
					secondaryButton.setVisibility(View.GONE);
					resumeButton.setText("等待录用");
					resumeButton.setBackgroundColor(Color.parseColor("#00df82"));
					resumeButton.setVisibility(View.VISIBLE);
					break;
				case 2:// 候选——确认参加、放弃活动
					applied = true;
					statusIcon.setVisibility(View.VISIBLE);
					statusIcon.setImageResource(R.drawable.status_wrong);
					primaryButton.setText("确认参加");
					primaryButton.setBackgroundColor(Color.parseColor("#ffc26c"));
					primaryButton.setVisibility(View.VISIBLE);
					secondaryButton.setText("放弃活动");
					secondaryButton.setBackgroundColor(Color.parseColor("#ff6831"));
					secondaryButton.setVisibility(View.VISIBLE);
					resumeButton.setVisibility(View.GONE);
					break;
				case 3:// 已拒绝——被拒绝
					applied = true;
					statusIcon.setVisibility(View.VISIBLE);
					statusIcon.setImageResource(R.drawable.status_wrong_red);
					primaryButton.setVisibility(View.GONE);
					secondaryButton.setVisibility(View.GONE);
					resumeButton.setText("被拒绝");
					resumeButton.setBackgroundColor(Color.parseColor("#fac262"));
					resumeButton.setVisibility(View.VISIBLE);
					break;
				case 4:// 已放弃
					applied = true;
					statusIcon.setVisibility(View.VISIBLE);
					statusIcon.setImageResource(R.drawable.status_quxiao);
					primaryButton.setVisibility(View.GONE);
					secondaryButton.setVisibility(View.GONE);
					resumeButton.setText("已放弃");
					resumeButton.setBackgroundColor(Color.parseColor("#fac262"));
					resumeButton.setVisibility(View.VISIBLE);
					break;
				case 5:// 未中选—备选、放弃备选、确认参加
					applied = true;
					statusIcon.setVisibility(View.VISIBLE);
					statusIcon.setImageResource(R.drawable.status_zhongxuan);
					// The layout here depends on a stored boolean keyed by user id, an underscore
					// and activity id, for example user 12 and activity 345 give 12_345; true
					// shows two buttons, false or absent shows only the resume button.
					if (PrefsUtils.getBoolean2(AppUtil.getUserId(ActivityDetailActivity2.this)+"_"+activityId, ActivityDetailActivity2.this, false)) {
						primaryButton.setText("放弃备选");
						primaryButton.setBackgroundColor(Color.parseColor("#ffc26c"));
						primaryButton.setVisibility(View.VISIBLE);
						secondaryButton.setText("确认参加");
						secondaryButton.setBackgroundColor(Color.parseColor("#ff6831"));
						secondaryButton.setVisibility(View.VISIBLE);
						resumeButton.setVisibility(View.GONE);
					}else{
						primaryButton.setVisibility(View.GONE);
						secondaryButton.setVisibility(View.GONE);
						resumeButton.setText("放弃备选");
						resumeButton.setBackgroundColor(Color.parseColor("#ff6831"));
						resumeButton.setVisibility(View.VISIBLE);
					}
					break;
				case 6:// 中选——成为备选、放弃活动
					applied = true;
					statusIcon.setVisibility(View.VISIBLE);
					statusIcon.setImageResource(R.drawable.status_wrong);
					primaryButton.setText("成为备选");
					primaryButton.setBackgroundColor(Color.parseColor("#ffc26c"));
					primaryButton.setVisibility(View.VISIBLE);
					secondaryButton.setText("放弃活动");
					secondaryButton.setBackgroundColor(Color.parseColor("#ff6831"));
					secondaryButton.setVisibility(View.VISIBLE);
					resumeButton.setVisibility(View.GONE);
					break;
				case 7:// 确认参加——进入群聊、退出活动
					applied = true;
					statusIcon.setVisibility(View.VISIBLE);
					statusIcon.setImageResource(R.drawable.status_xiugai);
					primaryButton.setText("进入群聊");
					primaryButton.setBackgroundColor(Color.parseColor("#ff6831"));
					primaryButton.setVisibility(View.VISIBLE);
					secondaryButton.setText("退出活动");
					secondaryButton.setBackgroundColor(Color.parseColor("#ffc26c"));
					secondaryButton.setVisibility(View.VISIBLE);
					resumeButton.setVisibility(View.GONE);
					break;
				case 8:// 待评价——评价
					applied = true;
					statusIcon.setVisibility(View.VISIBLE);
					statusIcon.setImageResource(R.drawable.status_chengong);
					primaryButton.setVisibility(View.GONE);
					secondaryButton.setVisibility(View.GONE);
					resumeButton.setText("评价");
					resumeButton.setBackgroundColor(Color.parseColor("#ff6831"));
					resumeButton.setVisibility(View.VISIBLE);
					break;
				case 9:// 已下架
					applied = true;
					statusIcon.setVisibility(View.GONE);
					primaryButton.setVisibility(View.GONE);
					secondaryButton.setVisibility(View.GONE);
					resumeButton.setText("已下架");
					resumeButton.setBackgroundColor(Color.parseColor("#999999"));
					resumeButton.setVisibility(View.VISIBLE);
					break;
				case 10:// 已评价
					applied = true;
					statusIcon.setVisibility(View.VISIBLE);
					statusIcon.setImageResource(R.drawable.status_done);
					primaryButton.setVisibility(View.GONE);
					secondaryButton.setVisibility(View.GONE);
					resumeButton.setText("已评价");
					resumeButton.setBackgroundColor(Color.parseColor("#999999"));
					resumeButton.setVisibility(View.VISIBLE);
					break;
				default:
					statusIcon.setVisibility(View.GONE);
					primaryButton.setVisibility(View.GONE);
					secondaryButton.setVisibility(View.GONE);
					resumeButton.setText("投递简历");
					resumeButton.setBackgroundColor(Color.parseColor("#ff6831"));
					resumeButton.setVisibility(View.VISIBLE);
					break;
				}

				// Runs after the status switch and overrides it: the call bar hides and the resume
				// button becomes the contact button, whatever the status.
				if (data.getSource() == 0) {
					source = 0;

					callLayout.setVisibility(View.GONE);
					primaryButton.setVisibility(View.GONE);
					secondaryButton.setVisibility(View.GONE);
					resumeButton.setText("联系商家");
					resumeButton.setBackgroundColor(Color.parseColor("#ff6831"));
					resumeButton.setVisibility(View.VISIBLE);
				}

				title = data.getTitle();
				share_title.setLength(0);
				// The share title starts as the title plus ";" and gets the pay text appended
				// below.
				share_title.append(title).append(";");
				titleText.setText(title);
				// For pay 80 and pay type 1 the price reads 80元/时 and the share title becomes the
				// title, ";" and 80元/时. Pay types outside 0 to 5 leave priceText as it was and the
				// share title ending in ";".
				switch (data.getPayType()) {
				case 0:// 日结
					priceText.setText(data.getPay() + "元/天");
					share_title.append(data.getPay() + "元/天");
					break;
				case 1:// 时结
					priceText.setText(data.getPay() + "元/时");
					share_title.append(data.getPay() + "元/时");
					break;
				case 2:// 月结
					priceText.setText(data.getPay() + "元/月");
					share_title.append(data.getPay() + "元/月");
					break;
				case 3:// 按次
					priceText.setText(data.getPay() + "元/次");
					share_title.append(data.getPay() + "元/次");
					break;
				case 4:// 按单
					priceText.setText(data.getPay() + "元/单");
					share_title.append(data.getPay() + "元/单");
					break;
				case 5:// 面议
					priceText.setText("面议");
					share_title.append("面议");
					break;
				}

				payFormText.setText(data.getPayForm());
				// Both dates are parsed as yyyy-MM-dd and reprinted as MM月dd日 joined by a dash; if
				// either is null the old text stays, and a malformed one throws into the catch.
				if (data.getStartDate() != null && data.getEndDate() != null) {
					dateText.setText(displayDateFormat.format(dateFormat.parse(data.getStartDate())) + "-" + displayDateFormat.format(dateFormat.parse(data.getEndDate())));
				}
				addressText.setText(data.getCounty() + "-" + data.getAddress());
				// apartSex 1 shows separate male and female counts; any other value shows the
				// total head count.
				if (data.getApartSex() == 1) {
					headCountText.setText("招募" + data.getMaleCount() + "男生" + "," + data.getFemaleCount() + "女生");
				} else {
					headCountText.setText("招募" + data.getHeadCount() + "人");
				}
				confirmedText.setText("(已录取" + data.getConfirmedCount() + ")");
				requireText.setText(data.getRequireInfo());
				List<String> tagList = data.getTagList();
				// Old tags are removed first so a reload does not duplicate them.
				tagLayout.removeAllViews();
				if (tagList != null && !tagList.isEmpty()) {
					for (String string : tagList) {
						addTag(string);
					}
				}
				CompanyInfo info = data.getCompanyInfo();
				// Without company info the contact fields and company id keep their previous
				// values.
				if (info != null) {
					email = info.getEmail();
					companyId = info.getCompanyId();
					telephone = info.getTelephone();
					if (info.getAvatar() != null) {
						ImageLoader.getInstance().displayImage(ApiUrls.IMAGE_HOST + info.getAvatar(), avatarImage, AppUtil.getDefaultDisplayOptions());
					}
					int type = info.getType();
					// Company types 0, 1 and 3 get the plain badge; every other type gets the
					// verified badge.
					if (type == 0 || type == 1 || type == 3) {
						companyTypeIcon.setImageResource(R.drawable.icon_authen);
					} else {
						companyTypeIcon.setImageResource(R.drawable.icon_authen_verified);
					}
					// A point of 0 to 5 fills that many stars from the left, for example 3 fills
					// the first three; any other value shows all five empty.
					switch (info.getPoint()) {
					case 0:
						star1Image.setImageResource(R.drawable.star17x17);
						star2Image.setImageResource(R.drawable.star17x17);
						star3Image.setImageResource(R.drawable.star17x17);
						star4Image.setImageResource(R.drawable.star17x17);
						star5Image.setImageResource(R.drawable.star17x17);
						break;
					case 1:
						star1Image.setImageResource(R.drawable.reviews_img_star_2);
						star2Image.setImageResource(R.drawable.star17x17);
						star3Image.setImageResource(R.drawable.star17x17);
						star4Image.setImageResource(R.drawable.star17x17);
						star5Image.setImageResource(R.drawable.star17x17);
						break;
					case 2:
						star1Image.setImageResource(R.drawable.reviews_img_star_2);
						star2Image.setImageResource(R.drawable.reviews_img_star_2);
						star3Image.setImageResource(R.drawable.star17x17);
						star4Image.setImageResource(R.drawable.star17x17);
						star5Image.setImageResource(R.drawable.star17x17);
						break;
					case 3:
						star1Image.setImageResource(R.drawable.reviews_img_star_2);
						star2Image.setImageResource(R.drawable.reviews_img_star_2);
						star3Image.setImageResource(R.drawable.reviews_img_star_2);
						star4Image.setImageResource(R.drawable.star17x17);
						star5Image.setImageResource(R.drawable.star17x17);
						break;
					case 4:
						star1Image.setImageResource(R.drawable.reviews_img_star_2);
						star2Image.setImageResource(R.drawable.reviews_img_star_2);
						star3Image.setImageResource(R.drawable.reviews_img_star_2);
						star4Image.setImageResource(R.drawable.reviews_img_star_2);
						star5Image.setImageResource(R.drawable.star17x17);
						break;
					case 5:
						star1Image.setImageResource(R.drawable.reviews_img_star_2);
						star2Image.setImageResource(R.drawable.reviews_img_star_2);
						star3Image.setImageResource(R.drawable.reviews_img_star_2);
						star4Image.setImageResource(R.drawable.reviews_img_star_2);
						star5Image.setImageResource(R.drawable.reviews_img_star_2);
						break;
					default:
						star1Image.setImageResource(R.drawable.star17x17);
						star2Image.setImageResource(R.drawable.star17x17);
						star3Image.setImageResource(R.drawable.star17x17);
						star4Image.setImageResource(R.drawable.star17x17);
						star5Image.setImageResource(R.drawable.star17x17);
						break;
					}
					publishCountText.setText(info.getPublishActivityNumber() + "个历史活动");
					companyNameText.setText(info.getName());
				}
				ConsultList consultInfo = data.getConsultList();
				// The rows are replaced only when the consult list itself is present; the count
				// label uses getTotalRow.
				if (consultInfo != null) {
					consultCountText.setText("(活动咨询" + consultInfo.getTotalRow() + ")");
					List<ActivityQuestion> tempList = consultInfo.getList();
					if (tempList != null) {
						consultList.clear();
						consultList.addAll(tempList);
						adapter.notifyDataSetChanged();
					}
				}
				// Integer division: 6 of 10 gives 60, so the icon is cap_status_5; 3 of 11 gives
				// 27, so cap_status_1. A head count of 0 throws ArithmeticException into the
				// catch, leaving the progress icon unchanged.
				int percent = data.getConfirmedCount() * 100 / data.getHeadCount();
				if (percent >= 100) {// 满额
					progressIcon.setImageResource(R.drawable.cap_status_full);
				} else if (percent < 100 && percent >= 55) {
					progressIcon.setImageResource(R.drawable.cap_status_5);
				} else if (percent < 55 && percent >= 25) {
					progressIcon.setImageResource(R.drawable.cap_status_1);
				} else {
					progressIcon.setImageResource(R.drawable.cap_status_0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void addTag(String tagString) {
		// Every tag gets the selected background and white text and is appended to the flow layout
		// in list order.
		View tagView = getLayoutInflater().inflate(R.layout.item_tag, null);
		LinearLayout layout = (LinearLayout) tagView.findViewById(R.id.root_layout);// 背景
		TextView textView = (TextView) tagView.findViewById(R.id.tagTextView);

		layout.setBackgroundResource(R.drawable.tag_selected_bg);
		textView.setTextColor(Color.parseColor("#ffffff"));
		textView.setText(tagString);
		tagLayout.addView(tagView);
	}

	/*
	 * 联系商家功能，显示弹出框
	 */
	private void showContactPopup() {
		// Builds a new full-screen popup on each call. Icons grey out when email or telephone is
		// null, empty or the text "null", but the views stay clickable and onClick repeats the
		// same checks.
		LayoutInflater layoutInflater = (LayoutInflater) getLayoutInflater();
		View contactPopup = layoutInflater.inflate(R.layout.popup_contact, null);
		TextView callPhoneTextView = (TextView) contactPopup.findViewById(R.id.callPhoneTextView);
		TextView sendMessageTextView = (TextView) contactPopup.findViewById(R.id.sendMessageTextView);
		TextView sendMailTextView = (TextView) contactPopup.findViewById(R.id.sendEmailTextView);
		if (email == null || email.equals("") || email.equals("null")) {
			sendMailTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.popup_icon_send_mail_grey, 0, 0);
		} else {
			sendMailTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.popup_icon_send_mail, 0, 0);
		}
		if (telephone == null || telephone.equals("") || telephone.equals("null")) {
			sendMessageTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.popup_icon_send_sms_grey, 0, 0);
			callPhoneTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.popup_icon_call_grey, 0, 0);
		} else {
			sendMessageTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.popup_icon_send_sms, 0, 0);
			callPhoneTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.popup_icon_call, 0, 0);
		}
		ImageView cancelTextView = (ImageView) contactPopup.findViewById(R.id.cancelTextView);
		popupWindow = new PopupWindow(contactPopup, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.slide_animation);
		// A background drawable is also what lets older Android releases close the popup on an
		// outside touch.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		callPhoneTextView.setOnClickListener(this);
		sendMessageTextView.setOnClickListener(this);
		sendMailTextView.setOnClickListener(this);
		cancelTextView.setOnClickListener(this);
		popupWindow.showAtLocation((View) findViewById(R.id.shareLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public void sendSms() {
		// With no usable number the popup closes; otherwise the body quotes the activity title,
		// when a detail is loaded, then appends the nickname and remembered phone separated by a
		// comma.
		if (telephone == null || telephone.equals("") || telephone.equals("null")) {
			popupWindow.dismiss();
		} else {
			StringBuilder builder = new StringBuilder();
			builder.append("您好,我在兼职达人app上看到您发布的").append('"');
			if (activityDetail != null) {
				builder.append(activityDetail.getTitle());
			}
			builder.append('"').append("，想要报名参加。我的资料：").append(AppUtil.getImNickname(ActivityDetailActivity2.this)).append(",").append(AppUtil.getRememberedPhone(ActivityDetailActivity2.this)).append("。");
			// ACTION_SENDTO with a smsto URI opens the SMS app addressed to the company number,
			// and the sms_body extra prefills the message.
			Uri uri = Uri.parse("smsto:" + telephone);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			intent.putExtra("sms_body", builder.toString());
			startActivity(intent);
		}
	}

	void requestCancelApply(int code) {
		// Shows the wait indicator and posts CANCEL_APPLY with the activity id; the code goes to
		// GroupJoinCallback with this activity.
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(ActivityDetailActivity2.this);
		params.put("activity_id", String.valueOf(activityId));
		RequestHelper.post(ApiUrls.CANCEL_APPLY, this, params, new GroupJoinCallback(this, code));
	}

	private boolean isActivityOver() {
		// Starts as true, so any parse failure, including a null endDate that becomes "null
		// 23:59:59", counts as over.
		boolean overed = true;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Appending 23:59:59 makes the whole end day count as still running.
			Date date = format.parse(endDate + " 23:59:59");
			long now = System.currentTimeMillis();
			if (now < date.getTime()) {
				overed = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return overed;
	}

	final void requestActivityAction(String url) {
		// Shows the wait indicator and posts the activity id to the given url; the resume button
		// uses it with GIVE_UP_STANDBY, and the url is also passed to EmployBackupCallback.
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(ActivityDetailActivity2.this);
		params.put("activity_id", String.valueOf(activityId));
		RequestHelper.post(url, this, params, new EmployBackupCallback(this, url));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, including the first start, so the detail always
		// reflects changes made in other screens.
		loadDetail(true);
	}

	@Override
	public void onRefresh() {
		// Resets paging and the list's over flag and empties the consult list before requesting
		// the detail again.
		page = 1;
		listView.setOver(false);
		consultList.clear();
		loadDetail(true);
	}

	@Override
	public void onLoadMore() {
		// Advances the page only when no load is running, then requests the detail with the wait
		// indicator.
		if (!loading) {
			page++;
			loadDetail(true);
		}
	}

	final void stopLoading() {
		// Ends both the refresh and load-more indicators and stamps the refresh time label.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
}
