/*
 * Hosts the app's main tabs: each MainPagerTab is a fragment added once under its tab name as tag,
 * then shown or hidden by TabManager. onCreate wires the tabs, registers the chat broadcast
 * receivers and listeners that onDestroy removes, tags the push alias and syncs contacts when a
 * user is stored, starts the update check and asks for network location. Static instance,
 * currentPager and tabManager let other classes reach this screen. Update and city-database state
 * lives in fields that the helper threads and dialogs read and set.
 */
package com.bririlin.jianzhidaren;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.bririlin.api.ApiUrls;
import com.bririlin.fragment.HomeFragment2;
import com.bririlin.fragment.UserCenterFragment;
import com.bririlin.helper.NetworkUtils;
import com.bririlin.helper.PrefsUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifier;
import com.easemob.chatuidemo.activity.QuanzhiFragment2;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.User;
import com.easemob.util.HanziToPinyin;

/**
 * The main screen: the job home, messages and my-centre tabs, each a fragment tagged with its
 * MainPagerTab name; also checks for app and city database updates, locates the user's city once
 * and keeps the chat listeners.
 */
public class MainActivity extends BaseActivity implements AMapLocationListener {

	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this screen.
	 */
	public static MainActivity instance;
	public static Context context;
	/**
	 * Static, so the tab last shown carries over to a new MainActivity in the same process;
	 * onCreate shows it again.
	 */
	public static MainPagerTab currentPager = MainPagerTab.SHARE;
	/** True between onResume and onPause, so pushes are relayed only while this screen is in front. */
	public static boolean isForeground = false;
	/**
	 * Built in onCreate and nulled with instance in onDestroy.
	 */
	public static TabManager tabManager;

	SharedPreferences preferences;
	String userId = "";
	MainHandler handler;
	ProgressDialog progressDialog;
	/**
	 * Filled in onCreate for ConnectionCheckThread to use.
	 */
	String checkUpdateUrl;
	int versionCode;
	int latestVersionCode;
	String needUpdate;
	String forceUpdate;
	String updateMessage;
	String updateUrl;
	int cityDatabaseVersion;
	boolean downloadCancelled = false;
	boolean downloadingCities = false;
	/** True while a new city database is being downloaded. */
	public boolean dbLoading = false;
	AlertDialog logoutDialog;
	AlertDialog alternateLogoutDialog;
	UserDao contactDao;
	InviteMessgeDao inviteMessageDao;
	List<String> contactUsernames;
	/** Ordinal of the shown MainPagerTab. */
	int currentTab;
	QuanzhiFragment2 msgFragment;

	private TextView unreadLabel;
	private NewMessageReceiver newMessageReceiver;
	private ChatMessageReceiver ackMessageReceiver;
	private PassThroughMessageReceiver cmdMessageReceiver;
	private ConnectionStateListener connectionStateListener;
	private GroupChangeHandler groupChangeHandler;
	private LocationManagerProxy locationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		instance = this;
		context = this;
		preferences = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
		// An empty userId means no one is logged in; the push tags and contact sync below run only
		// for a stored user.
		userId = preferences.getString("userId", "");
		handler = new MainHandler(this);
		contactDao = new UserDao(this);
		inviteMessageDao = new InviteMessgeDao(this);
		unreadLabel = (TextView) findViewById(R.id.unread_msg_number);

		tabManager = new TabManager();
		MainTabClickListener tabClickListener = new MainTabClickListener(this);
		for (MainPagerTab tab : MainPagerTab.values()) {
			findViewById(tab.getResId()).setOnClickListener(tabClickListener);
		}
		// Needs tabManager and the tab views above, because show() also marks the selected tab.
		showPager(currentPager);

		registerChatListeners();
		if (!"".equals(userId)) {
			Set<String> tags = new HashSet<String>();
			tags.add(preferences.getString("city", "深圳"));
			// The alias is the user id and the only tag is the chosen city, "深圳" when none is
			// stored; LoginActivity sets the same pair after a login.
			JPushInterface.setAliasAndTags(getApplicationContext(), userId, tags, new TagAliasResultCallback2(this));
			new ContactSyncThread(this).start();
		}
		checkUpdateUrl = ApiUrls.APK_INFO_URL;
		// The update check is skipped entirely without a network, and nothing retries it here.
		if (NetworkUtils.isNetworkAvailable(this)) {
			new ConnectionCheckThread(this).start();
		}
		locationManager = LocationManagerProxy.getInstance(this);
		locationManager.setGpsEnable(false);
		// With GPS off this asks for "lbs" fixes every 60 000 ms or after 3 m of movement;
		// onLocationChanged stops them at the first usable fix.
		locationManager.requestLocationData("lbs", 60 * 1000, 3, this);
	}

	/**
	 * The first fix with a city ends the updates: it is the city pickers' located city, and when
	 * it is not the chosen city the user is asked to switch to it.
	 */
	@Override
	public void onLocationChanged(AMapLocation location) {
		// A fix is used only when it is present, has error code 0 and has a city; otherwise
		// updates keep coming.
		if (location == null || location.getAMapException().getErrorCode() != 0 || location.getCity() == null)
			return;
		locationManager.removeUpdates(this);
		String city = location.getCity();
		// A trailing "市" is cut so the name matches the stored city, e.g. "深圳市" becomes "深圳".
		if (city.endsWith("市"))
			city = city.substring(0, city.length() - 1);
		// dingweicity is written on every usable fix, even when it matches the chosen city.
		preferences.edit().putString("dingweicity", city).commit();
		if (!city.equals(preferences.getString("city", "深圳")))
			new AlertDialog.Builder(this).setTitle("提示").setMessage("定位到您在" + city + "，是否切换到" + city + "？")
					.setPositiveButton("切换", new CityChangeDialogListener(this, city)).setNegativeButton("取消", null).show();
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	private void registerChatListeners() {
		EMChatManager chatManager = EMChatManager.getInstance();
		newMessageReceiver = new NewMessageReceiver(this);
		IntentFilter newFilter = new IntentFilter(chatManager.getNewMessageBroadcastAction());
		// All three receivers use priority 3 among receivers of the same chat broadcasts.
		newFilter.setPriority(3);
		registerReceiver(newMessageReceiver, newFilter);
		ackMessageReceiver = new ChatMessageReceiver(this);
		IntentFilter ackFilter = new IntentFilter(chatManager.getAckMessageBroadcastAction());
		ackFilter.setPriority(3);
		registerReceiver(ackMessageReceiver, ackFilter);
		cmdMessageReceiver = new PassThroughMessageReceiver(this);
		IntentFilter cmdFilter = new IntentFilter(chatManager.getCmdMessageBroadcastAction());
		cmdFilter.setPriority(3);
		registerReceiver(cmdMessageReceiver, cmdFilter);
		connectionStateListener = new ConnectionStateListener(this);
		chatManager.addConnectionListener(connectionStateListener);
		// onDestroy undoes each of these registrations.
		EMContactManager.getInstance().setContactListener(new ContactChangeListener(this));
		groupChangeHandler = new GroupChangeHandler(this);
		EMGroupManager.getInstance().addGroupChangeListener(groupChangeHandler);
	}

	/** Shows the page of the given tab and marks its tab as selected. */
	public void showPager(MainPagerTab pager) {
		currentPager = pager;
		// currentTab keeps the ordinal so handleScheduledMessage can test which tab is shown.
		currentTab = pager.ordinal();
		tabManager.show(pager);
		// The welcome screen opens on every switch to the message tab while WelcomeMsgPopupwindow
		// is true, its default.
		if (pager == MainPagerTab.MSG && PrefsUtils.getBoolean2("WelcomeMsgPopupwindow", this, true)) {
			startActivityByClass(MsgFragmentWelcomeActivity.class);
		}
	}

	public Fragment getFragment(String tag) {
		return tabManager.findFragment(tag);
	}

	/** Rereads the login state and refreshes the tabs, e.g. after a login. */
	public void refresh() {
		userId = preferences.getString("userId", "");
		tabManager.refresh();
	}

	/** Rebuilds the my-centre page for a changed login state. */
	public void refreshTabs() {
		refresh();
		// The fragment exists only if the MY tab has been shown, and it has a view only after it
		// was created; otherwise reload is skipped.
		UserCenterFragment my = (UserCenterFragment) tabManager.findFragment(MainPagerTab.MY.name());
		if (my != null && my.getView() != null) {
			my.reload();
		}
	}

	public void refreshEmployCount() {
		refreshUnread();
	}

	/** Shows unread chat messages plus unhandled hiring notices on the message tab. */
	public void refreshUnread() {
		int count = EMChatManager.getInstance().getUnreadMsgsCount();
		if (!"".equals(userId)) {
			// Negative stored counts count as 0; e.g. 5 unread messages plus 3 notices show "8",
			// and 120 shows "99+".
			count += Math.max(0, PrefsUtils.getInt2("jrdr.setting", userId + "employ_unhandle", this, 0));
		}
		if (count > 0) {
			unreadLabel.setText(count > 99 ? "99+" : String.valueOf(count));
			unreadLabel.setVisibility(View.VISIBLE);
		} else {
			unreadLabel.setVisibility(View.INVISIBLE);
		}
	}

	void handleNewMessage(EMMessage message) {
		EMNotifier.getInstance(getApplicationContext()).notifyOnNewMsg();
	}

	/** Runs on the main thread once the contacts and groups are synchronised. */
	void handleScheduledMessage() {
		refreshUnread();
		if (currentTab == MainPagerTab.MSG.ordinal() && msgFragment != null) {
			msgFragment.refresh();
		}
	}

	/**
	 * Static and posting its UI work through runOnUiThread, so it can be called from a listener
	 * thread.
	 */
	static void addInviteMessage(MainActivity activity, InviteMessage msg) {
		activity.inviteMessageDao.saveMessage(msg);
		// The "item_new_friends" contact entry carries the invitation count; when it is missing,
		// only the message is saved and the notice raised.
		User user = ApplicationControl.getInstance().getContactList().get("item_new_friends");
		if (user != null) {
			user.setUnreadMsgCount(user.getUnreadMsgCount() + 1);
		}
		EMNotifier.getInstance(activity.getApplicationContext()).notifyOnNewMsg();
		activity.runOnUiThread(new UnreadRefreshTask(activity));
	}

	User getUser(String username) {
		User user = ApplicationControl.getInstance().getContactList().get(username);
		if (user == null) {
			user = new User();
			user.setUsername(username);
			// A contact unknown to the list gets a fresh User with its header set, but it is not
			// added to the list.
			setUserHeader(username, user);
		}
		return user;
	}

	void putContact(String username, User user) {
		setUserHeader(username, user);
	}

	/** Sets the index letter the contact list sorts by: the first pinyin letter of the name, or #. */
	void setUserHeader(String username, User user) {
		// The nick is preferred; the username is used when the nick is empty.
		String name = TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick();
		if ("item_new_friends".equals(username) || TextUtils.isEmpty(name)) {
			user.setHeader("");
		} else if (Character.isDigit(name.charAt(0))) {
			user.setHeader("#");
		} else {
			// The first character's pinyin gives the letter, e.g. "张三" gives "ZHANG" and so "Z".
			user.setHeader(HanziToPinyin.getInstance().get(name.substring(0, 1)).get(0).target.substring(0, 1)
					.toUpperCase(Locale.getDefault()));
			char header = user.getHeader().toLowerCase(Locale.getDefault()).charAt(0);
			// Any header that is not a letter a to z after lower-casing falls back to "#".
			if (header < 'a' || header > 'z') {
				user.setHeader("#");
			}
		}
	}

	int getVersionCode() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// 0 stands for an unreadable version, so any published version code compares higher.
			return 0;
		}
	}

	/** Reads the version answer: {"status":1,"apkInfo":{"version_code","need_update","force_update",...}}. */
	void parseUpdateInfo(String response) {
		try {
			JSONObject root = new JSONObject(response);
			// optInt gives 0 for a missing status, so an answer without status 1 leaves all fields
			// as they were.
			if (root.optInt("status") != 1) {
				return;
			}
			JSONObject info = root.getJSONObject("apkInfo");
			// Missing fields read as 0 or an empty string, not as errors.
			latestVersionCode = info.optInt("version_code");
			needUpdate = info.optString("need_update");
			forceUpdate = info.optString("force_update");
			updateMessage = info.optString("update_message");
			updateUrl = info.optString("update_url");
			cityDatabaseVersion = info.optInt("city_db_version");
			SharedPreferences.Editor editor = preferences.edit();
			// company_client_url is kept in preferences under agent_update_url.
			editor.putString("agent_update_url", info.optString("company_client_url"));
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void showDownloadDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("正在下载");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Not cancelable by back or outside taps, so only the cancel button, handled by
		// UpdateCancelListener, ends it early.
		progressDialog.setCancelable(false);
		progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new UpdateCancelListener(this));
		progressDialog.show();
	}

	void downloadApk(String url) {
		new ApkDownloadThread(this, url).start();
	}

	void onApkDownloaded() {
		runOnUiThread(new ProgressCancelRunnable(this));
	}

	void downloadCityDatabase(String url) {
		// No second download thread starts while downloadingCities is true; dbLoading marks the
		// download in progress until onCityDatabaseDownloaded.
		if (!downloadingCities) {
			dbLoading = true;
			new CitiesDownloadThread(this, url).start();
		}
	}

	void onCityDatabaseDownloaded() {
		SharedPreferences.Editor editor = preferences.edit();
		// Saving cityDatabaseVersion records that the local database now matches the version
		// parsed from the update answer.
		editor.putInt("cityDatabaseVersion", cityDatabaseVersion);
		editor.commit();
		downloadingCities = false;
		dbLoading = false;
	}

	/** The account logged in on another device. */
	void showConflictDialog() {
		// Built once and reused, so repeated conflicts show the same dialog and never stack new
		// ones.
		if (logoutDialog == null) {
			logoutDialog = new AlertDialog.Builder(this).setTitle("下线通知")
					.setMessage("同一帐号已在其他设备登录").setCancelable(false)
					.setPositiveButton("确定", new LogoutDialogListener(this)).create();
		}
		logoutDialog.show();
	}

	/** The account was removed on the server. */
	void showAccountRemovedDialog() {
		if (alternateLogoutDialog == null) {
			alternateLogoutDialog = new AlertDialog.Builder(this).setTitle("移除通知")
					.setMessage("此用户已被移除").setCancelable(false)
					.setPositiveButton("确定", new AlternateLogoutDialogListener(this)).create();
		}
		alternateLogoutDialog.show();
	}

	private void showExitDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("确定退出兼职达人吗？").create();
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new LogoutConfirmListener(this));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogCancelListener(this, dialog));
		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never leaves directly: it always asks through the exit dialog and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
		// userId is reread here because a login or logout on another screen can change it while
		// this one is paused.
		userId = preferences.getString("userId", "");
		refreshUnread();
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
		JPushInterface.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each receiver registered in registerChatListeners is unregistered here; unregistering
		// one that was never registered would throw.
		unregisterReceiver(newMessageReceiver);
		unregisterReceiver(ackMessageReceiver);
		unregisterReceiver(cmdMessageReceiver);
		EMContactManager.getInstance().removeContactListener();
		EMChatManager.getInstance().removeConnectionListener(connectionStateListener);
		EMGroupManager.getInstance().removeGroupChangeListener(groupChangeHandler);
		// Stops location updates still pending if no usable fix arrived.
		locationManager.destroy();
		// A newer MainActivity may already have set these statics, so they are cleared only while
		// they still point at this screen.
		if (instance == this) {
			instance = null;
			tabManager = null;
		}
	}

	/** Refreshes the unread count and the message page after an invitation arrives. */
	static class UnreadRefreshTask implements Runnable {
		private final MainActivity activity;

		UnreadRefreshTask(MainActivity activity) {
			this.activity = activity;
		}

		public void run() {
			activity.handleScheduledMessage();
		}
	}

	/** Keeps one fragment for each tab in the content area and shows the current one. */
	public class TabManager {

		/**
		 * Only the MSG tab's fragment is also kept in msgFragment for refreshes; MY gets the user
		 * centre and every other tab the home fragment.
		 */
		private Fragment createFragment(MainPagerTab tab) {
			if (tab == MainPagerTab.MSG) {
				msgFragment = new QuanzhiFragment2();
				return msgFragment;
			} else if (tab == MainPagerTab.MY) {
				return new UserCenterFragment();
			}
			return new HomeFragment2();
		}

		void show(MainPagerTab pager) {
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			// The chosen tab is added on first use under its name as tag, or shown if it exists;
			// every other existing tab is hidden, so at most one is visible.
			for (MainPagerTab tab : MainPagerTab.values()) {
				Fragment fragment = findFragment(tab.name());
				if (tab == pager) {
					if (fragment == null) {
						transaction.add(R.id.fragment_container, createFragment(tab), tab.name());
					} else {
						transaction.show(fragment);
					}
				} else if (fragment != null) {
					transaction.hide(fragment);
				}
			}
			// Allowing state loss keeps the commit from throwing when it comes after the activity
			// saved its state.
			transaction.commitAllowingStateLoss();
			// Executing at once lets findFragment see a just-added fragment, e.g. in refreshTabs
			// right after a tab change.
			getFragmentManager().executePendingTransactions();
			refresh();
		}

		public Fragment findFragment(String tag) {
			return getFragmentManager().findFragmentByTag(tag);
		}

		/** Marks the current tab as selected and updates the unread count. */
		public void refresh() {
			for (MainPagerTab tab : MainPagerTab.values()) {
				// Each tab view's selected state follows currentPager, so exactly the current tab
				// is marked.
				findViewById(tab.getResId()).setSelected(tab == currentPager);
			}
			refreshUnread();
		}
	}
}
