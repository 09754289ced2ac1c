/*
 * Shows details for a chat group named by the "groupId" extra. It loads the group from the local
 * EMGroupManager, joins its member ids into one comma-separated string and posts it to
 * GET_USER_LIST. The result fills the members list that GroupDetailAdapter shows. Two switches are
 * stored in the "jrdr.setting" preferences; one of them also adds or removes the group in the
 * SDK's no-notify list. The exit button opens ExitActivityWordActivity for a result, and this
 * screen closes when that returns RESULT_OK. onCreate's order matters: sp before initView, and the
 * adapter before the member request.
 */
package com.easemob.chatuidemo.activity;

import com.bririlin.jianzhidaren.R;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.albefen.config.AppConfig;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.adapter.GroupDetailAdapter;
import com.easemob.chatuidemo.widget.ExpandGridView;
import com.google.gson.Gson;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestCallback;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.BrokerDetailActivity2;
import com.bririlin.model.GroupMember;
import com.bririlin.model.UserListResponse;
import com.bririlin.quanzi.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailsActivity2 extends BaseActivity implements
		OnClickListener {
	private RelativeLayout back_rl;
	private Button btn_exit_grp;
	private String group_id;
	/**
	 * Null when the SDK has no group for the id; initGV and getUids then both return early, so no
	 * adapter is created and no request is sent.
	 */
	private EMGroup group;
	private RelativeLayout rl_switch_zhiding;
	private RelativeLayout rl_switch_block_groupmsg;
	private SharedPreferences sp;
	private ImageView iv_switch_zhiding;
	private ImageView iv_switch_unzhiding;
	private ImageView iv_switch_block_groupmsg;
	private ImageView iv_switch_unblock_groupmsg;
	private TextView title;
	private ExpandGridView gridview;
	GroupDetailAdapter adapter;
	/**
	 * The same list object is handed to the adapter, so appending here and calling
	 * notifyDataSetChanged updates the grid; grid positions index into it.
	 */
	List<GroupMember> members = new ArrayList<GroupMember>();
	public static GroupDetailsActivity2 instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_details2);
		group_id = getIntent().getStringExtra("groupId");
		group = EMGroupManager.getInstance().getGroup(group_id);
		// Must be set before initView, which reads the "zhiding" flag from it.
		sp = getSharedPreferences("jrdr.setting", MODE_PRIVATE);
		instance = null;
		initView();
		addListener();
		// The adapter has to exist before getUids starts the request, because the success callback
		// calls adapter.notifyDataSetChanged.
		initGV();
		getUids();
		updateGroup();

	}

	/**
	 * 初始化gridview适配器
	 */
	private void initGV() {
		if (group == null) {
			return;
		}

		adapter = new GroupDetailAdapter(this, members);
		gridview.setAdapter(adapter);

	}

	/**
	 * 获取群成员id并请求成员信息
	 */
	private void getUids() {
		if (group == null) {
			return;
		}
		List<String> uids = group.getMembers();
		// With no members the title keeps its layout text and no request is made; this also keeps
		// the trailing-comma deletion below from running on an empty builder.
		if (uids.isEmpty()) {
			return;
		}

		title.setText("群详情(" + uids.size() + ")");

		// For members ["u1", "c2"] the loop builds "u1,c2," and the deletion leaves "u1,c2".
		StringBuilder sb = new StringBuilder();
		for (String uid : uids) {
			sb.append(uid).append(",");
		}
		sb.deleteCharAt(sb.length() - 1);
		getMemberDetails(sb.toString());

	}

	/**
	 * 给gridview设置监听器
	 */
	final void setGVListener() {
		// Attached only after members arrive, so a tap before the response does nothing.
		gridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				try {
					String uid = members.get(arg2).getUid();
					// A uid containing "c" is taken as a company: the rest after the first
					// character becomes "company_id", e.g. "c25" gives 25. Any other uid
					// containing "u" is passed whole as "hxId", and a uid with neither does
					// nothing. A bad number or position is caught below.
					if (uid != null) {
						// 跳转
						if (uid.contains("c")) {
							// 跳转商家用户详情
							startActivity(new Intent(
									GroupDetailsActivity2.this,
									BrokerDetailActivity2.class).putExtra(
									"company_id",
									Integer.parseInt(uid.substring(1))));
						} else if (uid.contains("u")) {
							// 跳转个人用户详情
							startActivity(new Intent(
									GroupDetailsActivity2.this,
									UserInfoActivity.class).putExtra(
									"hxId", uid));
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * 获取群成员信息
	 * 
	 * @param user_ids 以逗号分隔的成员id
	 */
	private void getMemberDetails(String user_ids) {
		if (user_ids == null || user_ids.equals("")) {
			return;
		}

		showWait(true);
		FormParams params = AppUtil.buildLoginParams(GroupDetailsActivity2.this);
		params.addParam("user_ids", user_ids);

		RequestHelper.post(ApiUrls.GET_USER_LIST, GroupDetailsActivity2.this, params,
				new RequestCallback() {

					@Override
					public void requestSuccess(String result) {
						showWait(false);
						UserListResponse response = new Gson().fromJson(result,
								UserListResponse.class);

						if (response.getStatus() == 1) {
							// New users are appended to the list the adapter holds; the click
							// listener is attached again before the grid refreshes.
							members.addAll(response.getUserList());
							setGVListener();
							adapter.notifyDataSetChanged();
						} else {
							showToast(response.getMsg());
						}

					}

					@Override
					public void requestError(VolleyError error) {
						// A network failure only hides the wait dialog and logs; unlike the
						// server-status branch, no toast is shown.
						showWait(false);
						error.printStackTrace();
					}
				});
	}

	private void initView() {
		back_rl = (RelativeLayout) findViewById(R.id.back_rl);
		rl_switch_zhiding = (RelativeLayout) findViewById(R.id.rl_switch_zhiding);
		rl_switch_block_groupmsg = (RelativeLayout) findViewById(R.id.rl_switch_block_groupmsg);
		title = (TextView) findViewById(R.id.title_tv);
		gridview = (ExpandGridView) findViewById(R.id.gridview);
		iv_switch_zhiding = (ImageView) findViewById(R.id.iv_switch_zhiding);
		iv_switch_unzhiding = (ImageView) findViewById(R.id.iv_switch_unzhiding);
		iv_switch_block_groupmsg = (ImageView) findViewById(R.id.iv_switch_block_groupmsg);
		iv_switch_unblock_groupmsg = (ImageView) findViewById(R.id.iv_switch_unblock_groupmsg);
		btn_exit_grp = (Button) findViewById(R.id.btn_exit_grp);
		// The key joins the current user id, the group id and "zhiding", so each user has a
		// separate setting per group; when the key is missing it defaults to false and the
		// unzhiding icon shows.
		if (sp.getBoolean(AppUtil.getUserId(this) + group_id + "zhiding", false)) {

			iv_switch_zhiding.setVisibility(View.VISIBLE);
			iv_switch_unzhiding.setVisibility(View.GONE);

		} else {

			iv_switch_zhiding.setVisibility(View.GONE);
			iv_switch_unzhiding.setVisibility(View.VISIBLE);
		}

	}

	private void addListener() {
		rl_switch_block_groupmsg.setOnClickListener(this);
		rl_switch_zhiding.setOnClickListener(this);
		btn_exit_grp.setOnClickListener(this);
		back_rl.setOnClickListener(this);

	}

	/**
	 * 根据此群是否已经屏蔽更新开关状态
	 */
	protected void updateGroup() {
		// The key is AppConfig.GROUP_PREFIX + group id + "pingbi", not user-specific, and the same
		// key is written by setTroubleFree.
		if (sp.getBoolean(AppConfig.GROUP_PREFIX + group_id + "pingbi", false)) {
			iv_switch_block_groupmsg.setVisibility(View.VISIBLE);
			iv_switch_unblock_groupmsg.setVisibility(View.GONE);
		} else {
			iv_switch_block_groupmsg.setVisibility(View.GONE);
			iv_switch_unblock_groupmsg.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;

	}

	@Override
	public void finish() {
		super.finish();
		setResult(RESULT_OK);
	}

	@Override
	public void onBackPressed() {
		// Back goes through the overridden finish, the same path as the back_rl button.
		finish();
	}

	/**
	 * 是否置顶群消息
	 */

	private void setTop() {
		Editor editor = sp.edit();
		// The visible icon is taken as the current state: each tap swaps the two icons and stores
		// the opposite boolean, and commit writes it right away.
		if (iv_switch_zhiding.getVisibility() == View.VISIBLE) {
			iv_switch_zhiding.setVisibility(View.GONE);
			iv_switch_unzhiding.setVisibility(View.VISIBLE);
			editor.putBoolean(AppUtil.getUserId(this) + group_id + "zhiding", false);
		} else {
			iv_switch_unzhiding.setVisibility(View.GONE);
			iv_switch_zhiding.setVisibility(View.VISIBLE);
			editor.putBoolean(AppUtil.getUserId(this) + group_id + "zhiding", true);
		}
		editor.commit();
	}

	private void setTroubleFree() {

		// The visible block icon means the group is blocked now, so this branch takes the group id
		// out of the SDK's no-notify list, writes the list back and stores false.
		if (iv_switch_block_groupmsg.getVisibility() == View.VISIBLE) {
			System.out.println("change to unblock group msg");
			try {
				List<String> fromGroup = EMChatManager.getInstance()
						.getChatOptions().getReceiveNoNotifyGroup();
				if (fromGroup != null && fromGroup.contains(group_id)) {
					fromGroup.remove(group_id);
				}
				EMChatManager.getInstance().getChatOptions()
						.setReceiveNotNoifyGroup(fromGroup);
				Editor editor = sp.edit();
				editor.putBoolean(AppConfig.GROUP_PREFIX + group_id + "pingbi",
						false);
				editor.commit();
				iv_switch_block_groupmsg.setVisibility(View.GONE);
				iv_switch_unblock_groupmsg.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			System.out.println("change to block group msg");
			// Blocking adds the group id to the SDK's no-notify list, saves the list back to the
			// chat options, then stores true under the same "pingbi" key.
			List<String> fromGroup = EMChatManager.getInstance()
					.getChatOptions().getReceiveNoNotifyGroup();
			fromGroup.add(group_id);
			EMChatManager.getInstance().getChatOptions()
					.setReceiveNotNoifyGroup(fromGroup);
			Editor editor = sp.edit();
			editor.putBoolean(AppConfig.GROUP_PREFIX + group_id + "pingbi", true);
			editor.commit();
			try {
				iv_switch_block_groupmsg.setVisibility(View.VISIBLE);
				iv_switch_unblock_groupmsg.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The request code for the exit-message screen, matched in onActivityResult.
	 */
	private final int EXIT_GROUP = 100;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK reply to EXIT_GROUP closes this screen; backing out of the message
		// screen leaves it open.
		if (requestCode == EXIT_GROUP && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back_rl:
			finish();
			break;
		case R.id.btn_exit_grp:
			startActivityForResult(new Intent(this,
					ExitActivityWordActivity.class).putExtra("group_id",
					group_id), EXIT_GROUP);
			break;
		case R.id.rl_switch_zhiding:
			setTop();
			break;
		case R.id.rl_switch_block_groupmsg:
			setTroubleFree();
			break;
		}

	}

}
