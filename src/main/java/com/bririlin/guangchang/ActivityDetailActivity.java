/*
 * Shows one part-time job and lets the user sign up or cancel, collect it, complain, share it,
 * call, text or email the company, and join its consult group. onResume rereads the user id and
 * reloads the job each time the screen comes back. Each action shows the wait indicator and posts
 * a request on the shared queue; listener classes in this package answer through the
 * package-visible fields and the final methods. detail is null until the first load succeeds, so
 * the click paths check it before use. Closing the alert or contact dialog reloads the job, unless
 * goSquare is set, in which case the screen closes.
 */
package com.bririlin.guangchang;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.RequestManager;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.NetworkUtils;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.AllJianzhiDetail;
import com.bririlin.model.CompanyInfo;
import com.bririlin.share.ShareContent;
import com.bririlin.share.ShareDialog;
import com.bririlin.ui.widget.DialogUtils;

import java.util.HashMap;

/*
 * 兼职详情：报名/取消报名、收藏、投诉、分享、打电话、发短信或邮件联系商家、咨询群、聊天
 */
public class ActivityDetailActivity extends BaseActivity implements View.OnClickListener,
		DialogInterface.OnClickListener, DialogInterface.OnDismissListener, PlatformActionListener {

	/** The shared queue, reachable by this package's requests (BaseActivity keeps its own protected). */
	RequestQueue queue;
	/**
	 * An empty string means no one is logged in; checkLogin relies on this.
	 */
	String userId = "";
	/**
	 * Stays empty if the intent carries no id; loadDetail then sends nothing.
	 */
	String activityId = "";
	String note = "";// 报名留言
	String info = "";// 邮件简历信息
	String emailUrl = ApiUrls.activityEmailUrl;
	/**
	 * Stays empty until showDetail builds it from activityId.
	 */
	String shareUrl = "";
	String smsMessage;
	/**
	 * Set by onPopupClose from which popup button was pressed.
	 */
	boolean isSubmitResume = false;// 投递简历还是立即报名
	boolean fromSquare = false;// 从广场进入
	/** The loaded job; its listeners name it detail, activityDetail, activityInfo and activityModel. */
	AllJianzhiDetail detail, activityDetail, activityInfo, activityModel;
	/**
	 * Holds the last popup shown; showPopup replaces it each time, so the sign-up and contact
	 * popups never share one.
	 */
	PopupWindow popupWindow;
	Dialog popupDialog;
	/**
	 * Made unclickable while a cancel request or the sign-up popup is open; showDetail and
	 * onPopupDismissed make it clickable again.
	 */
	Button actionButton;
	LinearLayout collectLayout;
	View collectButton;
	ImageView collectIcon;
	TextView collectText;
	/**
	 * Belongs to the latest sign-up popup and is null until the first one opens; onPopupClose
	 * reads it.
	 */
	EditText contentInput;
	TextView contentCountView;
	private TextView titleText, priceText, dateText, addressText, headCountText, requireText, companyText;
	private TextView shareButton, complaintButton, consultButton, chatButton, callButton, contactButton;
	/**
	 * Kept so onClick(DialogInterface) can tell the call dialog from the contact confirmation by
	 * identity.
	 */
	private AlertDialog callDialog;
	private String callNumber;
	/**
	 * Decides in onDismiss whether closing the alert finishes the screen or reloads the job.
	 */
	private boolean goSquare = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_job_detail);
		// The queue from RequestManager, used by every request of this screen.
		queue = RequestManager.getInstance().getRequestQueue();
		Bundle extras = getIntent().getExtras();
		// The callers pass the id as a string; a number is taken too.
		if (extras != null && extras.get("activity_id") != null) {
			activityId = String.valueOf(extras.get("activity_id"));
		}
		// Needed by showAlertDialog, which sets goSquare only when the user came from the square.
		fromSquare = getIntent().getBooleanExtra("fromSquare", false);
		initViews();
		// Paired with stopSDK in onDestroy.
		ShareSDK.initSDK(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on every resume, so a login made on another screen takes effect on return.
		userId = AppUtil.getUserId(this);
		loadDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);
	}

	private void initViews() {
		DialogUtils.back((ImageButton) findViewById(R.id.backBtn), this);
		titleText = (TextView) findViewById(R.id.titleTextView);
		priceText = (TextView) findViewById(R.id.priceTextView);
		dateText = (TextView) findViewById(R.id.dateTextView);
		addressText = (TextView) findViewById(R.id.addressTextView);
		headCountText = (TextView) findViewById(R.id.headCountTextView);
		requireText = (TextView) findViewById(R.id.requirementTextView);
		companyText = (TextView) findViewById(R.id.companyNameTextView);
		shareButton = (TextView) findViewById(R.id.shareTextView);
		complaintButton = (TextView) findViewById(R.id.complaintTextView);
		consultButton = (TextView) findViewById(R.id.consultTextView);
		chatButton = (TextView) findViewById(R.id.chatTextView);
		callButton = (TextView) findViewById(R.id.callTextView);
		contactButton = (TextView) findViewById(R.id.contactTextView);
		collectLayout = (LinearLayout) findViewById(R.id.collectLayout);
		// collectButton and collectLayout are the same view.
		collectButton = collectLayout;
		collectIcon = (ImageView) findViewById(R.id.collectImageView);
		collectText = (TextView) findViewById(R.id.collectTextView);
		actionButton = (Button) findViewById(R.id.actionButton);

		shareButton.setOnClickListener(this);
		complaintButton.setOnClickListener(this);
		consultButton.setOnClickListener(this);
		contactButton.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		chatButton.setOnClickListener(new ChatClickListener(this));
		callButton.setOnClickListener(new ApplyClickListener(this));
		actionButton.setOnClickListener(new DetailSignUpClickListener(this));
	}

	final void loadDetail() {
		// With no id there is nothing to ask for, so only a toast is shown.
		if (activityId.equals("")) {
			showToast("活动不存在");
			return;
		}
		showWait(true);
		queue.add(new DetailActionRequest(this, ApiUrls.ACTIVITY_DETAIL, new ActivityDetailResponseListener(this),
				new ActivityDetailErrorListener(this)));
	}

	/** Fills the views from detail, as ActivityDetailResponseListener parsed it. */
	final void showDetail() {
		activityDetail = detail;
		activityInfo = detail;
		activityModel = detail;
		titleText.setText(detail.getTitle());
		String unit;
		// Pay type 0 to 4 picks the unit; any other value leaves unit null, which shows 面议 instead
		// of an amount.
		switch (detail.getPayType()) {
		case 0:
			unit = "元/天";
			break;
		case 1:
			unit = "元/时";
			break;
		case 2:
			unit = "元/月";
			break;
		case 3:
			unit = "元/次";
			break;
		case 4:
			unit = "元/单";
			break;
		default:
			unit = null;
			break;
		}
		// Example: pay 100, pay type 1, pay form 日结 gives "100元/时  日结"; a null pay form adds
		// nothing.
		priceText.setText(unit == null ? "面议" : detail.getPay() + unit + (detail.getPayForm() == null ? "" : "  " + detail.getPayForm()));
		dateText.setText(detail.getStartDate() + " 至 " + detail.getEndDate());
		addressText.setText(detail.getCounty() + "-" + detail.getAddress());
		// Example: 10 wanted and 3 taken reads 招募10人(已录取3).
		headCountText.setText("招募" + detail.getHeadCount() + "人(已录取" + detail.getConfirmedCount() + ")");
		requireText.setText(detail.getRequireInfo());
		CompanyInfo company = detail.getCompanyInfo();
		companyText.setText(company == null ? "" : company.getName());
		// Only the value 1 counts as collected; any other value shows the plain icon and 收藏.
		if (detail.getCollected() == 1) {
			collectIcon.setImageResource(2130837905);
			collectText.setText("已收藏");
		} else {
			collectIcon.setImageResource(R.drawable.icon_collect);
			collectText.setText("收藏");
		}
		actionButton.setText(isApplied() ? "取消报名" : "立即报名");
		// Unlocks the button after a cancel or a closed popup once the reload arrives.
		actionButton.setClickable(true);
		shareUrl = "http://www.parttime.example/d" + activityId;
	}

	/** Waiting, candidate, standby or chosen: the sign-up can be cancelled. */
	private boolean isApplied() {
		// Needs detail to be loaded; statuses other than these four mean the user can sign up
		// again.
		int status = detail.getUser_activity_status();
		return status == 1 || status == 2 || status == 5 || status == 6;
	}

	/**
	 * On failure it shows the register-or-login prompt and returns false, so callers just stop.
	 */
	private boolean checkLogin() {
		if (userId.equals("")) {
			DialogUtils.showAlertDialog(this, this, "您还没有登录，注册登录后才可以进行此项操作哦！", "", "取消", "注册登录");
			return false;
		}
		return true;
	}

	final boolean canSignUp() {
		if (!checkLogin()) {
			return false;
		}
		// A missing detail is reported as a network problem because it only stays null when
		// loading failed.
		if (detail == null || !NetworkUtils.isNetworkAvailable(this)) {
			showToast("网络不好,请检查网络设置。");
			return false;
		}
		// Checked last, so a blocked login or network check never reaches the fast-click test.
		return !AppUtil.isFastClick();
	}

	final void signUp() {
		if (isApplied()) {
			// Locked until the reload from the cancel response brings the new state.
			actionButton.setClickable(false);
			showWait(true);
			queue.add(new DetailActionRequest(this, ApiUrls.ACTION_CANCEL, new CancelSignUpResponseListener(this),
					new CancelSignUpErrorListener(this)));
		} else {
			showSignUpPopup();
		}
	}

	/**
	 * Both submit buttons share one listener; onPopupClose tells them apart by view id.
	 */
	private void showSignUpPopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.popup_sign_up, null);
		contentInput = (EditText) view.findViewById(R.id.noteEditText);
		contentCountView = (TextView) view.findViewById(R.id.noteCountTextView);
		contentInput.addTextChangedListener(new ContentCounterWatcher(this));
		view.findViewById(R.id.signUpSubmitButton).setOnClickListener(new PopupCloseClickListener(this));
		view.findViewById(R.id.submitResumeButton).setOnClickListener(new PopupCloseClickListener(this));
		view.findViewById(R.id.popupCancelButton).setOnClickListener(new PopupDismissClickListener(this));
		// Locked while the popup is open so a second tap cannot open another one.
		actionButton.setClickable(false);
		showPopup(view);
		// Set after showPopup because showPopup creates the popupWindow it is attached to.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				onPopupDismissed();
			}
		});
	}

	private void showPopup(View view) {
		// A full-screen popup with a see-through dark background, focusable so it takes input and
		// the back key.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/** A submit button of the sign-up popup: sends the sign-up with its note. */
	final void onPopupClose(View view) {
		// Note and mode go into fields before the request is queued; the note is trimmed, so blank
		// input becomes an empty string.
		isSubmitResume = view.getId() == R.id.submitResumeButton;
		note = contentInput.getText().toString().trim();
		showWait(true);
		queue.add(new ApplyRequest(this, Request.Method.POST, ApiUrls.SUBMIT_RESUME, new ApplyResponseListener(this),
				new ActivityDetailErrorListener2(this)));
	}

	final void onPopupDismissed() {
		actionButton.setClickable(true);
	}

	private void showContactPopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.popup_contact, null);
		view.findViewById(R.id.callPhoneTextView).setOnClickListener(new CallPhoneClickListener(this));
		view.findViewById(R.id.sendMessageTextView).setOnClickListener(this);
		view.findViewById(R.id.sendEmailTextView).setOnClickListener(new ResumeGenerateListener(this));
		view.findViewById(R.id.cancelTextView).setOnClickListener(new PopupDismissClickListener(this));
		showPopup(view);
	}

	final boolean canSendEmail() {
		// Needs a login and a loaded job; the email is missing when it is null, empty or the text
		// "null".
		if (!checkLogin() || detail == null) {
			return false;
		}
		String email = detail.getClaw_email();
		if (email == null || email.equals("") || email.equals("null")) {
			showToast("商家没有留下邮箱");
			return false;
		}
		if (popupWindow != null && popupWindow.isShowing()) {
			// Closes the contact popup before the email is composed.
			popupWindow.dismiss();
		}
		// The email info is the nickname and the remembered phone joined by a comma.
		info = AppUtil.getImNickname(this) + "," + AppUtil.getRememberedPhone(this);
		return true;
	}

	private void sendSms() {
		// The contact popup closes first, even when there is no phone to text.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		String phone = detail.getTelephone();
		// A phone that is null, empty or the text "null" counts as missing.
		if (phone == null || phone.equals("") || phone.equals("null")) {
			showToast("商家没有留下电话");
			return;
		}
		showWait(true);
		queue.add(new DetailActionRequest(this, ApiUrls.CONTACT_COMPANY, new SmsSendResponseListener(this),
				new ActivityDetailErrorHandler(this)));
	}

	/** A message with one button; closing it reloads the detail, or goes back to the square. */
	final void showAlertDialog(String message, String title, String buttonText) {
		popupDialog = new Dialog(this);
		popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_job_alert, null);
		((TextView) view.findViewById(R.id.alertTitleTextView)).setText(title.equals("") ? "提示" : title);
		((TextView) view.findViewById(R.id.alertMessageTextView)).setText(message);
		Button button = (Button) view.findViewById(R.id.alertConfirmButton);
		button.setText(buttonText.equals("") ? "确定" : buttonText);
		button.setOnClickListener(new DismissAlertListener(this));
		// Only an exact 去广场 button text, and only when the screen was opened from the square,
		// makes closing the alert finish the screen.
		goSquare = fromSquare && "去广场".equals(buttonText);
		popupDialog.setContentView(view);
		// Closing the alert in any way runs onDismiss.
		popupDialog.setOnDismissListener(this);
		popupDialog.show();
	}

	/** A message whose confirm button goes on to the call dialog. */
	final void showConfirmDialog(String message, String title, String confirmText, String cancelText) {
		// The confirm button comes back to onClick(DialogInterface), which opens the call dialog;
		// empty texts fall back to the defaults shown.
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title.equals("") ? "联系商家" : title).setMessage(message)
				.setPositiveButton(confirmText.equals("") ? "拨打电话" : confirmText, this)
				.setNegativeButton(cancelText.equals("") ? "取消" : cancelText, null).create();
		// Closing this message also runs onDismiss and reloads the job.
		dialog.setOnDismissListener(this);
		dialog.show();
	}

	final void showCallDialog() {
		// Without a loaded job the empty phone leads to the no-phone toast.
		showCallDialog(detail == null ? "" : detail.getTelephone(), "", "", "");
	}

	final void showCallDialog(String phone, String title, String confirmText, String cancelText) {
		if (phone == null || phone.equals("") || phone.equals("null")) {
			showToast("商家没有留下电话");
			return;
		}
		// Kept for the dial intent built when the user confirms.
		callNumber = phone;
		// Has no dismiss listener, so closing the call dialog does not reload the job.
		callDialog = new AlertDialog.Builder(this).setTitle(title.equals("") ? "拨打电话" : title)
				.setMessage("确认拨打商户电话？\n" + phone).setPositiveButton(confirmText.equals("") ? "确认" : confirmText, this)
				.setNegativeButton(cancelText.equals("") ? "取消" : cancelText, null).create();
		callDialog.show();
	}

	final void showRaiseAuthority() {
		new AlertDialog.Builder(this).setTitle("提高权限").setMessage("提高信誉值可以增加每天的报名次数")
				.setPositiveButton("去看看", new AuthorityDialogClickListener(this, "", "raise"))
				.setNegativeButton("取消", null).show();
	}

	private void showComplaintDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_job_complaint, null);
		TextView reason1 = (TextView) view.findViewById(R.id.complaintReason1);
		TextView reason2 = (TextView) view.findViewById(R.id.complaintReason2);
		TextView reason3 = (TextView) view.findViewById(R.id.complaintReason3);
		TextView reason4 = (TextView) view.findViewById(R.id.complaintReason4);
		// Reasons one and two and reasons three and four use different listeners; each gets the
		// dialog so it can close it.
		reason1.setOnClickListener(new ComplaintContentListener(this, reason1, dialog));
		reason2.setOnClickListener(new ComplaintContentListener(this, reason2, dialog));
		reason3.setOnClickListener(new ComplaintDialogListener(this, reason3, dialog));
		reason4.setOnClickListener(new ComplaintDialogListener(this, reason4, dialog));
		view.findViewById(R.id.complaintOther).setOnClickListener(new EmptyComplaintListener(this, dialog));
		view.findViewById(R.id.complaintCancel).setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.setContentView(view);
		dialog.show();
	}

	private void showShareDialog() {
		// This activity is the share listener, so onComplete, onError and onCancel report the
		// outcome.
		ShareDialog shareDialog = new ShareDialog(this, false, null);
		shareDialog.setPlatformActionListener(this);
		ShareContent content = new ShareContent();
		content.setTitle(detail.getTitle());
		// Example text: title;工作地点:county;工作时间:start date.
		content.setText(detail.getTitle() + ";工作地点:" + detail.getCounty() + ";工作时间:" + detail.getStartDate());
		content.setUrl(shareUrl);
		content.setImageUrl("http://image.parttime.example/pop_share_btn_jz.png");
		shareDialog.setShareContent(content, 0);
		shareDialog.initShareViews();
		shareDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The SMS entry of the contact popup needs only a login here; the other entries need a
		// loaded job.
		if (id == R.id.sendMessageTextView) {
			if (checkLogin()) {
				sendSms();
			}
			return;
		}
		if (detail == null) {
			showToast("网络不好,请检查网络设置。");
			return;
		}
		// Share and contact work without a login; complaint, collect and consult need a login and
		// no fast repeat click.
		if (id == R.id.shareTextView) {
			showShareDialog();
		} else if (id == R.id.contactTextView) {
			showContactPopup();
		} else if (checkLogin() && !AppUtil.isFastClick()) {
			if (id == R.id.complaintTextView) {
				showComplaintDialog();
			} else if (id == R.id.collectLayout) {
				// Locked to stop a second collect request while this one is pending.
				collectLayout.setClickable(false);
				showWait(true);
				// A collected value of 1 sends the cancel request; any other value sends collect.
				if (detail.getCollected() == 1) {
					queue.add(new DetailActionRequest(this, ApiUrls.CANCEL_COLLECT, new CancelCollectListener(this),
							new CollectErrorListener(this)));
				} else {
					queue.add(new DetailActionRequest(this, ApiUrls.COLLECT, new CollectResponseListener(this),
							new CollectErrorListener(this)));
				}
			} else if (id == R.id.consultTextView) {
				String groupId = detail.getApply_group_id();
				// A null or empty group id means the job has no consult group.
				if (groupId == null || groupId.equals("")) {
					showToast("该活动没有咨询群");
				} else {
					// Joining runs on a new thread, off the main thread.
					new Thread(new GroupJoinRunnable(this)).start();
				}
			}
		}
	}

	/** The confirm buttons: the call dialog dials, the contact message leads to the call dialog. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Compared by identity: only the call dialog dials; every other confirm goes on to the
		// call dialog.
		if (dialog == callDialog) {
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callNumber)));
		} else {
			showCallDialog();
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// goSquare is set by the last showAlertDialog, so it applies to whatever dialog closes
		// after it.
		if (goSquare) {
			finish();
		} else {
			loadDetail();
		}
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		showToast("分享成功");
		// After a successful share, ActivityUrlThread runs in the background.
		new ActivityUrlThread(this).start();
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
		showToast("分享失败");
	}

	@Override
	public void onCancel(Platform platform, int action) {
		showToast("取消分享");
	}
}
