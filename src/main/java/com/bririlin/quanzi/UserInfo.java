/*
 * Shows another chat user's profile, looked up by the IM id in the "hxId" extra. Friendship is
 * decided once in onCreate from the in-memory contact map, and it picks the buttons: add for
 * strangers, chat and delete for friends. The profile request goes out as the logged-in user.
 * bindUserInfo then shows whatever userInfo holds and queues the avatar image request. Deleting a
 * friend asks for confirmation and then runs on a worker thread behind a progress dialog.
 */
package com.bririlin.quanzi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.bririlin.api.ApiUrls;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.ApplicationControl;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.HuanxingUserInfo;
import com.bririlin.ui.widget.InputDialogBuilder;
import com.easemob.chatuidemo.activity.ChatActivity2;
import com.easemob.chatuidemo.domain.User;

import java.util.Map;

/**
 * The chat profile of the user in the "hxId" extra: avatar, name and sex from the server (from
 * the cache when the network fails), and add as friend, send a message or delete the friend.
 */
public class UserInfo extends BaseActivity implements View.OnClickListener {
	/**
	 * IM id of the shown profile; null when the extra is missing.
	 */
	String userHxId;
	/**
	 * Not assigned in this class; bindUserInfo returns at once while it is null.
	 */
	HuanxingUserInfo userInfo;
	SharedPreferences preferences;
	ProgressDialog progressDialog;

	private ImageView avatarView;
	private TextView nameView;
	private TextView sexView;
	private Button addButton;
	private Button chatButton;
	private Button deleteButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user_info);
		userHxId = getIntent().getStringExtra("hxId");
		preferences = getSharedPreferences("jrdr.setting", MODE_PRIVATE);
		avatarView = (ImageView) findViewById(R.id.avatar);
		nameView = (TextView) findViewById(R.id.name);
		sexView = (TextView) findViewById(R.id.sex);
		addButton = (Button) findViewById(R.id.btn_add_friend);
		chatButton = (Button) findViewById(R.id.btn_send_msg);
		deleteButton = (Button) findViewById(R.id.btn_delete_friend);
		findViewById(R.id.back_rl).setOnClickListener(this);
		addButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		Map<String, User> contacts = ApplicationControl.getInstance().getContactList();
		// A null id or a null contact map counts as not a friend, so only the add button shows.
		boolean isFriend = userHxId != null && contacts != null && contacts.containsKey(userHxId);
		addButton.setVisibility(isFriend ? View.GONE : View.VISIBLE);
		chatButton.setVisibility(isFriend ? View.VISIBLE : View.GONE);
		deleteButton.setVisibility(isFriend ? View.VISIBLE : View.GONE);
		loadUserInfo();
	}

	private void loadUserInfo() {
		showWait(true);
		// Sends the logged-in user's id with the viewed IM id; UserInfoRequest sends an empty id
		// when userHxId is null.
		queue.add(new UserInfoRequest(ApiUrls.USER_INFO, AppUtil.getUserId(this), userHxId,
				new UserInfoResponseListener(this), new UserInfoErrorListener(this)));
	}

	/** Shows userInfo; a missing profile leaves the screen as it is. */
	void bindUserInfo() {
		if (userInfo == null)
			return;
		nameView.setText(userInfo.getName());
		// Sex 1 shows male, 0 shows female, and any other value clears the field.
		switch (userInfo.getSex()) {
		case 1:
			sexView.setText("男");
			break;
		case 0:
			sexView.setText("女");
			break;
		default:
			sexView.setText("");
			break;
		}
		// The avatar is fetched only for a non-empty path, appended to the image host. Sizes 0, 0
		// put no limit on the decoded size, and RGB_565 uses two bytes per pixel instead of four.
		if (userInfo.getAvatar() != null && !userInfo.getAvatar().equals("")) {
			queue.add(new ImageRequest(ApiUrls.IMAGE_HOST + userInfo.getAvatar(),
					(Response.Listener) new AvatarBitmapResponseListener(this, userHxId, avatarView), 0, 0,
					Bitmap.Config.RGB_565, new UserInfoIgnoreErrorListener(this)));
		}
	}

	/** Deletes the friend on a worker thread; the screen closes when it is done. */
	void deleteFriend(String username) {
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.chat_deleting));
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		// The dialog is passed to DeleteContactRunnable, which runs off the UI thread.
		new Thread(new DeleteContactRunnable(this, username, pd)).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_rl:
			finish();
			break;
		case R.id.btn_add_friend:
			InputDialogBuilder builder = new InputDialogBuilder(this);
			builder.setTitle(getString(R.string.chat_add_friend)).setMessage(getString(R.string.chat_add_reason))
					.setNegativeButton(getString(R.string.chat_cancel), new UserInfoDismissListener(this));
			// The positive button is set after the builder exists because its listener takes the
			// builder itself.
			builder.setPositiveButton(getString(R.string.chat_send), new SendAddRequestClickListener(this, builder));
			builder.create().show();
			break;
		case R.id.btn_send_msg:
			// The profile closes after opening the chat, so back from the chat skips it.
			startActivity(new Intent(this, ChatActivity2.class).putExtra("userId", userHxId));
			finish();
			break;
		case R.id.btn_delete_friend:
			// Deletion asks for confirmation first; DeleteMessageClickListener handles the OK.
			new AlertDialog.Builder(this).setTitle(R.string.chat_delete_contact)
					.setMessage(R.string.chat_delete_confirm)
					.setPositiveButton(R.string.chat_ok, new DeleteMessageClickListener(this))
					.setNegativeButton(R.string.chat_cancel, new UserInfoCancelListener(this)).show();
			break;
		default:
			break;
		}
	}
}
