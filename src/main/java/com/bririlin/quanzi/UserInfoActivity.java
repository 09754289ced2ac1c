/*
 * Shows another user's profile, keyed by the chat id passed in the "hxId" intent extra, and offers
 * add-friend, chat and delete actions. On create it wires views, decides friendship from the
 * locally cached contact list, sets which buttons show, then posts a profile request whose
 * callback fills the views through bindUserInfo. Friend requests are confirmed in a dialog and
 * sent on a worker thread that reports back to this activity's handler. Deletion goes through a
 * confirm dialog and a separate thread that is given a progress dialog.
 */
package com.bririlin.quanzi;

import com.bririlin.jianzhidaren.R;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.AlertDialog;
import com.easemob.chatuidemo.activity.ChatActivity2;
import com.easemob.chatuidemo.domain.User;
import com.rallano.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.ConfirmDialogBuilder;
import com.bririlin.helper.DialogUtils;
import com.bririlin.jianzhidaren.ApplicationControl;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.model.UserInfo2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout titleLayout;
	private RoundImageView avatarView;
	private ImageView certificationIcon, earnestMoneyIcon;
	private TextView nameView, sexView, ageView;
	private LinearLayout creditLayout;

	private Button addFriendButton, deleteButton, chatButton;
	private LinearLayout friendButtonsLayout;

	/**
	 * Set true only by checkFriendship and read by updateButtons; nothing in this class resets it
	 * to false.
	 */
	private boolean isFriend = false;

	/**
	 * Package-visible so AddFriendTask can read it; null when the launching intent has no "hxId"
	 * extra.
	 */
	String userHxId;

	/**
	 * Package-visible so AddFriendTask can post to it; built during field initialisation, so it
	 * uses the looper of the thread constructing the activity.
	 */
	Handler handler = new Handler(new UserInfoHandlerCallback(this));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userinfo);

		// Order matters: initViews sets userHxId, which checkFriendship and loadUserInfo use, and
		// checkFriendship must set isFriend before updateButtons reads it.
		initViews();
		bindClickListeners();
		// 检测是否是好友关系
		checkFriendship();

		updateButtons();
		loadUserInfo();
	}

	private void initViews() {
		titleLayout = (RelativeLayout) findViewById(R.id.layout_header);
		avatarView = (RoundImageView) findViewById(R.id.userinfo_avatar);
		certificationIcon = (ImageView) findViewById(R.id.userinfo_icon_certificated);
		earnestMoneyIcon = (ImageView) findViewById(R.id.userinfo_icon_deposit);
		nameView = (TextView) findViewById(R.id.detail_name);
		sexView = (TextView) findViewById(R.id.detail_sex);
		ageView = (TextView) findViewById(R.id.detail_age);
		creditLayout = (LinearLayout) findViewById(R.id.detail_expressei_pingfen);

		friendButtonsLayout = (LinearLayout) findViewById(R.id.buttons_friend);
		addFriendButton = (Button) findViewById(R.id.activity_personinfo_addfriend);
		deleteButton = (Button) findViewById(R.id.activity_personinfo_delete);
		chatButton = (Button) findViewById(R.id.activity_personinfo_sendmsg);

		userHxId = getIntent().getStringExtra("hxId");
	}

	private void bindClickListeners() {
		deleteButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
		titleLayout.setOnClickListener(this);
		addFriendButton.setOnClickListener(this);
	}

	/**
	 * Called by UserInfoLoadCallback on a status-1 response; a null user leaves every view as laid
	 * out, and sex, certification or earnest-money values other than 0 or 1 leave their view
	 * untouched.
	 */
	void bindUserInfo(UserInfo2 user) {
		if (user == null) {
			return;
		}
		// A null or empty avatar path skips loading and keeps the layout's image; otherwise the
		// path is appended to the image host.
		if (user.getAvatar() != null && !user.getAvatar().equals("")) {
			ImageLoader.getInstance().displayImage(
					ApiUrls.IMAGE_HOST + user.getAvatar(), avatarView,
					AppUtil.getDefaultDisplayOptions());
		}
		switch (user.getSex()) {
		case 1:
			sexView.setText("男");
			break;
		case 0:
			sexView.setText("女");
			break;
		default:
			break;
		}
		ageView.setText(user.getAge() + "岁");
		nameView.setText(user.getName());
		switch (user.getCertification()) {
		case 1:
			certificationIcon.setImageResource(R.drawable.ic_gerenzhong_with);
			break;
		case 0:
			certificationIcon.setImageResource(R.drawable.ic_gerenzhong_without);
			break;
		default:
			break;
		}
		switch (user.getEarnest_money()) {
		case 1:
			earnestMoneyIcon.setImageResource(R.drawable.ic_jinqianzhong_with);
			break;
		case 0:
			earnestMoneyIcon
					.setImageResource(R.drawable.ic_jinqianzhong_without);
			break;
		default:
			break;
		}

		// one star per ten credit points; a single large star from 100 upward
		int num5 = user.getCreditworthiness() / 10;
		// Integer division truncates, so credit 73 gives 7 small stars, 100 gives one large star,
		// 0 to 9 clears the row, and -15 gives -1, which matches neither branch and leaves the row
		// as it was.
		if (num5 >= 0 && num5 < 10) {
			creditLayout.removeAllViews();
			for (int i = 0; i < num5; i++) {
				LinearLayout star = createCreditStar(R.drawable.star50);
				creditLayout.addView(star, i);
			}
		} else if (num5 >= 10) {
			creditLayout.removeAllViews();
			LinearLayout star = createCreditStar(R.drawable.star100);
			creditLayout.addView(star);
		}
	}

	/**
	 * Sends the login parameters plus this profile's id; UserInfoLoadCallback hides the wait
	 * indicator on both success and error.
	 */
	public void loadUserInfo() {
		showWait(true);
		FormParams params = AppUtil.buildLoginParams(this);
		params.addParam("id", userHxId);
		RequestHelper.post(ApiUrls.USER_INFO, this, params,
				new UserInfoLoadCallback(this));
	}

	/**
	 * Inflates a fresh, parentless star row on each call, so every added view is a separate
	 * instance showing the given drawable.
	 */
	private LinearLayout createCreditStar(int resId) {
		LinearLayout starLayout2 = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.common_star, null);
		ImageView starView = (ImageView) starLayout2
				.findViewById(R.id.personal_star);
		starView.setImageResource(resId);
		return starLayout2;
	}

	/**
	 * Entry point for FriendRequestDialogListener: shows the wait indicator, then runs
	 * AddFriendTask on a new thread, which reports back through handler message 100.
	 */
	void sendFriendRequest(String msg) {
		showWait(true);
		new Thread(new AddFriendTask(this, msg)).start();
	}

	/**
	 * Both guards open an alert activity and stop before the confirm dialog: the first compares
	 * the signed-in chat id with userHxId, the second looks userHxId up among the cached contact
	 * map's keys.
	 */
	private void addFriend() {
		// 如果是自己
		if (ApplicationControl.getInstance().getHXId().equals(userHxId)) {
			startActivity(new Intent(this, AlertDialog.class).putExtra("msg",
					"不能添加自己"));
			return;
		}
		// 已是好友
		if (ApplicationControl.getInstance().getContactList()
				.containsKey(userHxId)) {
			startActivity(new Intent(this, AlertDialog.class).putExtra("msg",
					"此用户已是你的好友"));
			return;
		}

		new ConfirmDialogBuilder(this)
				.create(new FriendRequestDialogListener(this)).show();
	}

	/**
	 * Friends see the chat and delete buttons in friendButtonsLayout; everyone else sees only the
	 * add button.
	 */
	private void updateButtons() {
		if (isFriend) {
			addFriendButton.setVisibility(View.GONE);
			friendButtonsLayout.setVisibility(View.VISIBLE);
		} else {
			addFriendButton.setVisibility(View.VISIBLE);
			friendButtonsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Collects cached contacts except the three fixed keys, then marks isFriend when any contact's
	 * username equals userHxId. An exception while reading the map resets the list to empty, so
	 * isFriend stays false.
	 */
	private void checkFriendship() {
		List<User> contactList = new ArrayList<User>();
		try {
			Map<String, User> users = ApplicationControl.getInstance()
					.getContactList();
			for (Map.Entry<String, User> entry : users.entrySet()) {
				if (!entry.getKey().equals(
						"item_new_friends")
						&& !entry.getKey()
								.equals("item_groups")
						&& !entry.getKey().equals("jianzhidaren"))
					contactList.add(entry.getValue());
			}
		} catch (Exception e) {
			contactList = new ArrayList<User>();
			e.printStackTrace();
		}
		if (contactList.size() > 0) {
			for (int i = 0; i < contactList.size(); i++) {
				if (contactList.get(i).getUsername().equals(userHxId)) {
					isFriend = true;
					break;
				}
			}
		}
	}

	/**
	 * Closes this screen before starting the chat; for the id "jianzhidaren" it only closes.
	 */
	private void openChat() {
		finish();
		if (!"jianzhidaren".equals(userHxId)) {
			startActivity(new Intent(UserInfoActivity.this, ChatActivity2.class)
					.putExtra("userId", userHxId));
		}
	}

	/**
	 * Only asks for confirmation; ConfirmDialogListener is given this activity to act on the
	 * answer.
	 */
	private void confirmDelete() {
		DialogUtils.showCallbackDialog(this, "确定删除好友吗?", "删除好友", "确定",
				"取消", new ConfirmDialogListener(this));
	}

	/**
	 * The progress dialog cannot be dismissed by touching outside and is handed to
	 * DeleteContactThread; this method keeps no reference to it.
	 */
	final void deleteFriend(final String tobeDeleteUser) {
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage("正在删除...");
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		new DeleteContactThread(this, tobeDeleteUser, pd).start();
	}

	/**
	 * Dispatches by view id; a click on the title header closes the screen like a back button.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_personinfo_sendmsg:
			openChat();
			break;
		case R.id.activity_personinfo_addfriend:
			addFriend();
			break;
		case R.id.activity_personinfo_delete:
			confirmDelete();
			break;
		case R.id.layout_header:
			finish();
			break;
		default:
			break;
		}
	}
}
