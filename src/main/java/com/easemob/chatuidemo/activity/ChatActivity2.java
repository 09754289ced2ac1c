/*
 * Sets up in two steps: initView looks up the views and attaches the listeners, then setUpView
 * reads the chat type and id, opens the conversation and registers the broadcast receivers,
 * finishing early when the chat service returns no conversation. The Chat* listeners, handlers and
 * receivers are each constructed with this screen; ChatNewMessageReceiver and ChatSendCallback,
 * for example, use its conversation, adapter and listView fields. Sending adds the message to the
 * conversation and refreshes the list, ChatSendCallback refreshes again on the service's answer,
 * and ChatNewMessageReceiver shows incoming messages of this chat. onDestroy unregisters the
 * receivers and clears the static activityInstance.
 */
package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albefen.protect.ProtectRequestSender;
import com.albefen.config.AppConfig;
import com.bririlin.api.ApiUrls;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.adapter.MessageAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A chat with one user ("userId" extra, chatType 1) or in a group ("groupId" extra, chatType 2):
 * the conversation's messages, a text input with emoticons, and for group chats the
 * protection notices of the group's job. Its listeners are this package's Chat* classes, named
 * by what they do.
 */
public class ChatActivity2 extends BaseActivity implements OnClickListener {
	public static final int CHATTYPE_SINGLE = 1;
	public static final int CHATTYPE_GROUP = 2;

	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this screen, so an
	 * older screen closing does not wipe a newer one's value.
	 */
	public static ChatActivity2 activityInstance;

	/**
	 * The peer's chat id for single chats, the group id for group chats; the conversation, message
	 * receipts and group notices all key on it.
	 */
	String toChatUsername;
	int chatType;
	EMConversation conversation;
	SharedPreferences sp;

	ListView listView;
	MessageAdapter adapter;
	View titleLayout;
	ImageView tipsImv;
	TextView protectTv;
	String user_insurance_id;

	EditText mEditTextContent;
	RelativeLayout edittext_layout;
	View buttonSetModeKeyboard;
	View buttonSend;
	View btnMore;
	View more;
	LinearLayout btnContainer;
	LinearLayout emojiIconContainer;
	ImageView iv_emoticons_normal;
	ImageView iv_emoticons_checked;
	View kefu_school_layout;
	View nomal_layout;

	ImageView micImage;
	Drawable[] micImages;
	Handler micImageHandler = new ChatMicImageHandler(this);

	TextView carsonChatUnreadMsg;
	/**
	 * Unread count read when the chat opens, before it is reset.
	 */
	int carsonUnreadChatMsgNum;
	int allCount;

	Handler mHandler = new ChatHandler(this);
	PopupWindow tongzhiPopupWindow;
	PopupWindow protectPopupWindow;

	/**
	 * Registered only after the conversation is found, so they stay null when the screen closes
	 * early, which onDestroy checks before unregistering.
	 */
	private ChatAckMessageReceiver ackMessageReceiver;
	private ChatNewMessageReceiver newMessageReceiver;
	private InputMethodManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_chat2);
		activityInstance = this;
		manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		sp = getSharedPreferences("jrdr.setting", MODE_PRIVATE);
		// initView must run first: setUpView writes into views it looks up.
		initView();
		setUpView();
	}

	private void initView() {
		titleLayout = findViewById(R.id.title_layout);
		listView = (ListView) findViewById(R.id.list);
		tipsImv = (ImageView) findViewById(R.id.tips_imv);
		protectTv = (TextView) findViewById(R.id.protect_tv);
		mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);
		edittext_layout = (RelativeLayout) findViewById(R.id.edittext_layout);
		buttonSetModeKeyboard = findViewById(R.id.btn_set_mode_keyboard);
		buttonSend = findViewById(R.id.btn_send);
		btnMore = findViewById(R.id.btn_more);
		more = findViewById(R.id.more);
		btnContainer = (LinearLayout) findViewById(R.id.ll_btn_container);
		emojiIconContainer = (LinearLayout) findViewById(R.id.ll_face_container);
		iv_emoticons_normal = (ImageView) findViewById(R.id.iv_emoticons_normal);
		iv_emoticons_checked = (ImageView) findViewById(R.id.iv_emoticons_checked);
		kefu_school_layout = findViewById(R.id.kefu_school_layout);
		nomal_layout = findViewById(R.id.nomal_layout);
		carsonChatUnreadMsg = (TextView) findViewById(R.id.chat_unread_msg);
		micImage = (ImageView) findViewById(R.id.mic_image);
		micImages = new Drawable[] { getResources().getDrawable(R.drawable.record_animate_01),
				getResources().getDrawable(R.drawable.record_animate_02),
				getResources().getDrawable(R.drawable.record_animate_03),
				getResources().getDrawable(R.drawable.record_animate_04) };

		GridView expressionGrid = (GridView) findViewById(R.id.expression_grid);
		// Twenty emoticon names, ee_1 to ee_20, then delete_expression as the 21st cell of the
		// grid.
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= 20; i++)
			names.add("ee_" + i);
		names.add("delete_expression");
		ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, names);
		expressionGrid.setAdapter(expressionAdapter);
		expressionGrid.setOnItemClickListener(new ChatExpressionItemClickListener(this, expressionAdapter));

		findViewById(R.id.back_rl).setOnClickListener(new ChatBackClickListener(this));
		findViewById(R.id.container_person).setOnClickListener(new ChatInfoClickListener(this));
		findViewById(R.id.btn_info).setOnClickListener(new ChatInfoClickListener(this));
		tipsImv.setOnClickListener(new ChatMenuClickListener(this));
		protectTv.setOnClickListener(new ChatProtectDetailClickListener(this));
		carsonChatUnreadMsg.setOnClickListener(new ChatUnreadClickListener(this));
		mEditTextContent.setOnFocusChangeListener(new ChatInputFocusListener(this));
		mEditTextContent.setOnClickListener(new ChatInputClickListener(this));
		mEditTextContent.addTextChangedListener(new ChatInputTextWatcher(this));
		findViewById(R.id.btn_kefu_call).setOnClickListener(new ChatKefuCallClickListener(this));
		TextView schoolTv = (TextView) findViewById(R.id.kefu_school_tv);
		schoolTv.setOnClickListener(new ChatSchoolClickListener(this, schoolTv));
		findViewById(R.id.btn_kefu_switch).setOnClickListener(new ChatKefuSwitchClickListener(this));
		listView.setOnItemClickListener(new ChatItemClickListener(this));
		listView.setOnTouchListener(new ChatListTouchListener(this));
		buttonSend.setOnClickListener(this);
		btnMore.setOnClickListener(this);
		iv_emoticons_normal.setOnClickListener(this);
		iv_emoticons_checked.setOnClickListener(this);
	}

	private void setUpView() {
		// A missing chatType extra counts as a single chat.
		chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
		TextView nameView = (TextView) findViewById(R.id.name);
		if (chatType == CHATTYPE_SINGLE) {
			toChatUsername = getIntent().getStringExtra("userId");
			// A real name saved under the id plus "realname" is shown at once, otherwise the bare
			// id; loadName then asks the server for the name.
			String realName = sp.getString(toChatUsername + "realname", "");
			nameView.setText(TextUtils.isEmpty(realName) ? toChatUsername : realName);
			loadName(nameView, toChatUsername);
		} else {
			toChatUsername = getIntent().getStringExtra("groupId");
			nameView.setText(R.string.chat_group_title);
			tipsImv.setVisibility(View.VISIBLE);
		}
		// The switch button appears only in the chat whose id is "kefu".
		findViewById(R.id.btn_kefu_switch).setVisibility(
				"kefu".equals(toChatUsername) ? View.VISIBLE : View.GONE);

		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		if (conversation == null) {
			// not logged in to the chat service
			showToast(getString(R.string.chat_not_logged_in));
			finish();
			return;
		}
		// The count is read before resetUnreadMsgCount clears it; with 12 unread the banner shows
		// 12, with 10 or fewer it stays hidden.
		carsonUnreadChatMsgNum = conversation.getUnreadMsgCount();
		conversation.resetUnreadMsgCount();
		adapter = new MessageAdapter(this, conversation);
		listView.setAdapter(adapter);
		// Scrolls to the last row, the newest message.
		listView.setSelection(listView.getCount() - 1);
		if (carsonUnreadChatMsgNum > 10) {
			carsonChatUnreadMsg.setText(getString(R.string.chat_unread_count, carsonUnreadChatMsgNum));
			carsonChatUnreadMsg.setVisibility(View.VISIBLE);
		}

		ackMessageReceiver = new ChatAckMessageReceiver(this);
		IntentFilter ackFilter = new IntentFilter(EMChatManager.getInstance().getAckMessageBroadcastAction());
		// Priority 5 places these receivers ahead of lower-priority ones for ordered broadcasts,
		// which lets ChatNewMessageReceiver stop one that belongs to this chat.
		ackFilter.setPriority(5);
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from within the app.
		registerReceiver(ackMessageReceiver, ackFilter, Context.RECEIVER_NOT_EXPORTED);
		newMessageReceiver = new ChatNewMessageReceiver(this);
		IntentFilter msgFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		msgFilter.setPriority(5);
		registerReceiver(newMessageReceiver, msgFilter, Context.RECEIVER_NOT_EXPORTED);

		if (chatType == CHATTYPE_GROUP)
			setUpGroupNotices();
	}

	/**
	 * Group chats: a first-visit tip, the protection of the group's job, and once a day the
	 * offer to claim it.
	 */
	private void setUpGroupNotices() {
		// The key joins AppConfig.keyPrefix with the group id, so the tip is per group; the flag
		// is stored before message 124 is queued on mHandler for 500 ms later, so reopening the
		// group never queues it again.
		String tipKey = AppConfig.keyPrefix + toChatUsername + "tips_shown";
		if (!sp.getBoolean(tipKey, false)) {
			sp.edit().putBoolean(tipKey, true).commit();
			mHandler.sendEmptyMessageDelayed(124, 500);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", AppUtil.getUserId(this));
		params.put("group_id", toChatUsername);
		// The protection text for this group's job is requested with the user id and group id;
		// ChatProtectCallback handles the answer.
		new ProtectRequestSender().post(ApiUrls.protectChatTipUrl, params, queue, new ChatProtectCallback(this));
		// The day's date is part of the key, so a value stored for one date has no effect on
		// another; with nothing stored for today the default true starts ChatProtectDelayThread.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		if (sp.getBoolean(AppConfig.keyPrefix + toChatUsername + today, true))
			new ChatProtectDelayThread(this).start();
	}

	/** Asks the server for the real name of the user chatted with, for the title. */
	private void loadName(TextView nameView, String id) {
		// Ids without a "u" keep the title as set, with no request made.
		if (id == null || !id.contains("u"))
			return;
		queue.add(new ChatUserRequest(ApiUrls.GET_USER_LIST, id,
				new ChatNameResponseListener(this, nameView, id)));
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_send:
			sendText(mEditTextContent.getText().toString());
			break;
		case R.id.btn_more:
			hideKeyboard();
			// If either panel is hidden, both are shown with the button container in place of the
			// emoticon grid and the emoticon toggle reset; only when both are showing does a tap
			// close the panel.
			if (more.getVisibility() == View.GONE || btnContainer.getVisibility() == View.GONE) {
				more.setVisibility(View.VISIBLE);
				btnContainer.setVisibility(View.VISIBLE);
				emojiIconContainer.setVisibility(View.GONE);
				iv_emoticons_normal.setVisibility(View.VISIBLE);
				iv_emoticons_checked.setVisibility(View.INVISIBLE);
			} else {
				more.setVisibility(View.GONE);
			}
			break;
		case R.id.iv_emoticons_normal:
			// Shows the emoticon grid in the shared panel instead of the button container,
			// swapping the two toggle icons.
			hideKeyboard();
			more.setVisibility(View.VISIBLE);
			iv_emoticons_normal.setVisibility(View.INVISIBLE);
			iv_emoticons_checked.setVisibility(View.VISIBLE);
			btnContainer.setVisibility(View.GONE);
			emojiIconContainer.setVisibility(View.VISIBLE);
			break;
		case R.id.iv_emoticons_checked:
			iv_emoticons_normal.setVisibility(View.VISIBLE);
			iv_emoticons_checked.setVisibility(View.INVISIBLE);
			emojiIconContainer.setVisibility(View.GONE);
			more.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/** Sends a text message to the chat and shows it in the list. */
	void sendText(String content) {
		// Blank or whitespace-only text sends nothing and leaves the input as it is.
		if (content.trim().length() == 0)
			return;
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		// Only group chats change the chat type, so for them the receipt below names the group.
		if (chatType == CHATTYPE_GROUP)
			message.setChatType(EMMessage.ChatType.GroupChat);
		message.addBody(new TextMessageBody(content));
		message.setReceipt(toChatUsername);
		message.setFrom(EMChatManager.getInstance().getCurrentUser());
		// Adding the message to the conversation before sending lets the refresh below show it at
		// once; ChatSendCallback refreshes again when the service reports success or failure.
		conversation.addMessage(message);
		EMChatManager.getInstance().sendMessage(message, new ChatSendCallback(this));
		adapter.refresh();
		listView.setSelection(listView.getCount() - 1);
		mEditTextContent.setText("");
	}

	/** The chat menu under the title (group chats): comment on the job, group details. */
	void showPopupWindow(View anchor) {
		View view = LayoutInflater.from(this).inflate(R.layout.chat_popup_tongzhi, null);
		view.findViewById(R.id.popup_comment).setOnClickListener(new ChatCommentClickListener(this));
		view.findViewById(R.id.popup_group_detail).setOnClickListener(new ChatInfoClickListener(this));
		// Each call builds a new popup and keeps only the latest in tongzhiPopupWindow, the one
		// onDestroy dismisses.
		tongzhiPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		tongzhiPopupWindow.setTouchInterceptor(new ChatMenuTouchListener(this));
		tongzhiPopupWindow.showAsDropDown(anchor);
	}

	/** The first-visit tip of a group chat; a tap outside closes it. */
	void showTipsPopupWindow(View anchor) {
		showNotice(anchor, getString(R.string.chat_group_tips));
	}

	void showProtectTipsPopupWindow(View anchor) {
		showNotice(anchor, protectTv.getText().toString());
	}

	private void showNotice(View anchor, String text) {
		// Showing stops once the screen is finishing, so a late call does not attach a popup to a
		// closing window.
		if (isFinishing())
			return;
		View view = LayoutInflater.from(this).inflate(R.layout.chat_popup_tips, null);
		((TextView) view.findViewById(R.id.popup_tips_tv)).setText(text);
		// Focusable, with a background and outside touches allowed, so a tap outside or the back
		// key dismisses it.
		PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_popup_bg));
		popup.setOutsideTouchable(true);
		popup.showAsDropDown(anchor);
	}

	/** Offers to claim the protection that comes with the group's job. */
	void showProtectPopupWindow(View anchor) {
		if (isFinishing())
			return;
		View view = LayoutInflater.from(this).inflate(R.layout.chat_popup_protect, null);
		view.findViewById(R.id.protect_close).setOnClickListener(new ChatProtectCloseClickListener(this));
		view.findViewById(R.id.protect_lingqu).setOnClickListener(new ChatProtectClaimClickListener(this));
		protectPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		protectPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_popup_bg));
		protectPopupWindow.setOutsideTouchable(true);
		protectPopupWindow.setTouchInterceptor(new ChatProtectTouchListener(this));
		protectPopupWindow.setOnDismissListener(new ChatProtectDismissListener(this));
		protectPopupWindow.showAsDropDown(anchor);
	}

	void showAlertKefuDialog(String msg, String title) {
		new android.app.AlertDialog.Builder(this).setTitle(title).setMessage(msg)
				.setPositiveButton(R.string.chat_ok, new ChatCallConfirmListener(this))
				.setNegativeButton(R.string.chat_cancel, new ChatCallCancelListener(this)).show();
	}

	void toGroupDetails() {
		startActivity(new Intent(this, GroupDetailsActivity2.class).putExtra("groupId", toChatUsername));
	}

	void hideKeyboard() {
		// The window token comes from the focused view, so with nothing focused no keyboard call
		// is made.
		if (getCurrentFocus() != null)
			manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// adapter is null when setUpView closed the screen early; the refresh picks up messages
		// added to the conversation while the screen was paused.
		if (adapter != null)
			adapter.refresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (activityInstance == this)
			activityInstance = null;
		if (ackMessageReceiver != null)
			unregisterReceiver(ackMessageReceiver);
		if (newMessageReceiver != null)
			unregisterReceiver(newMessageReceiver);
		if (tongzhiPopupWindow != null)
			tongzhiPopupWindow.dismiss();
	}
}
