/*
 * Settings screen that shows the app version, cache size and push toggle, and routes row clicks to
 * account, about, cache clearing, push, update and merchant client download actions. The user id
 * and push flag come from the private preferences file. The helper classes in this package read
 * and write fields such as preferences, userId, pushSwitch, progressDialog and cancelDownload
 * directly. Logout runs through a confirm dialog, LogoutCallback and LogoutRunnable. The download
 * runs through DownloadConfirmListener, ApkDownloadThread and InstallApkRunnable, which the
 * handler posts back to the main thread.
 */
package com.bririlin.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.albefen.config.AppConfig;
import com.albefen.util.CacheUtils;
import com.albefen.util.StorageUtils;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.RequestManager;
import com.bririlin.jianzhidaren.AboutJzdrActivity;
import com.bririlin.jianzhidaren.AccountSettingActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.ui.widget.DialogBuilder;
import com.bririlin.ui.widget.DialogUtils;
import com.umeng.update.c_2;

import java.io.File;

public class MySettingActivity extends Activity implements View.OnClickListener {

	private LinearLayout accountLayout;
	private LinearLayout clearCacheLayout;
	private LinearLayout versionLayout;
	private LinearLayout aboutLayout;
	private LinearLayout merchantAppLayout;
	private LinearLayout logoutLayout;
	private TextView backButton;
	private ImageView pushToggleImage;
	private Button logoutButton;
	private TextView cacheSizeText;
	private String requestUrl;

	/**
	 * An empty string means nobody is logged in; it hides the logout controls, triggers login
	 * prompts and prefixes the push preference key.
	 */
	String userId;
	/**
	 * 1 means on and 0 means off; it is flipped before the request is sent and saved by
	 * PushSettingCallback only on a status-1 reply.
	 */
	int pushSwitch;
	TextView versionText;
	/**
	 * Created by showDownloadProgress and updated from ApkDownloadThread, so it must exist before
	 * a download starts.
	 */
	ProgressDialog progressDialog;

	protected RequestQueue requestQueue = RequestManager.getInstance()
			.getRequestQueue();
	SharedPreferences preferences;
	String cacheSize = "0KB";
	/**
	 * Reset to false each time the download prompt opens, and set true by the progress dialog's
	 * cancel button.
	 */
	boolean cancelDownload = false;

	/**
	 * Created during activity construction on the main thread, so runnables posted from the
	 * download thread run there.
	 */
	private Handler handler = new UiHandler(this);

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_setting);

		preferences = getSharedPreferences("jrdr.setting",
				Context.MODE_PRIVATE);
		requestUrl = ApiUrls.pushSetting;
		userId = preferences.getString("userId", "");
		// The key is the user id followed by "push_off_on", so each account keeps its own setting;
		// for example, id 42 reads "42push_off_on". With no id, the key is just "push_off_on".
		pushSwitch = preferences.getInt(userId + "push_off_on", 1); // default is on

		backButton = (TextView) findViewById(R.id.back_button);
		backButton.setOnClickListener(new CloseClickListener(this));
		cacheSizeText = (TextView) findViewById(R.id.cacheSizeText);
		versionText = (TextView) findViewById(R.id.versionText);
		String versionNumber = null;
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo("com.bririlin.jianzhidaren", 0);
			versionNumber = info.versionName;
		} catch (PackageManager.NameNotFoundException nameNotFound) {
			nameNotFound.printStackTrace();
		}
		// Without a version name, the label keeps its layout default.
		if (versionNumber != null && !"".equals(versionNumber)) {
			versionText.setText("V" + versionNumber);
			versionText.setTextColor(getResources().getColor(
					R.color.label_uncheck));
		}
		accountLayout = (LinearLayout) findViewById(R.id.accountLayout);
		clearCacheLayout = (LinearLayout) findViewById(R.id.clearCacheLayout);
		versionLayout = (LinearLayout) findViewById(R.id.versionLayout);
		aboutLayout = (LinearLayout) findViewById(R.id.aboutLayout);
		merchantAppLayout = (LinearLayout) findViewById(R.id.jobdiypjclient);
		logoutLayout = (LinearLayout) findViewById(R.id.logoutLayout);
		pushToggleImage = (ImageView) findViewById(R.id.pushToggleButton);
		// show the stored push state on the toggle
		if (pushSwitch == 1) {
			pushToggleImage.setImageResource(R.drawable.checkbox_check);
		} else {
			pushToggleImage.setImageResource(R.drawable.checkbox_empty);
		}

		accountLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		merchantAppLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		pushToggleImage.setOnClickListener(this);

		logoutButton = (Button) findViewById(R.id.logoutButton);
		if ("".equals(userId)) {
			logoutLayout.setVisibility(View.GONE);
			logoutButton.setVisibility(View.GONE);
		} else {
			logoutLayout.setVisibility(View.VISIBLE);
			logoutButton.setVisibility(View.VISIBLE);
		}
		// compute the cache size
		File filesCache = getFilesDir();
		File internalFile = getCacheDir();
		long internalSize = 0L;
		internalSize += CacheUtils.getFolderSize(filesCache);
		internalSize += CacheUtils.getFolderSize(internalFile);
		// The external cache is counted only when hasStoragePermission passes for the FROYO API
		// level.
		if (CacheUtils.hasStoragePermission(Build.VERSION_CODES.FROYO)) {
			File externalFile = CacheUtils.getExternalCacheDir(this);
			internalSize += CacheUtils.getFolderSize(externalFile);
		}
		// formatSize is used only for a positive total; zero shows the fixed "0KB" label.
		if (internalSize > 0) {
			cacheSize = CacheUtils.formatSize(internalSize);
			cacheSizeText.setText(cacheSize);
		} else {
			cacheSize = "0KB";
			cacheSizeText.setText(cacheSize);
		}
		// Runs the update check as the screen opens; UpdateCheckListener may then rewrite
		// versionText.
		checkUpdate();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-read on each resume so the logout controls follow any change to the stored id made
		// while this screen was hidden.
		userId = preferences.getString("userId", "");
		if ("".equals(userId)) {
			logoutLayout.setVisibility(View.GONE);
			logoutButton.setVisibility(View.GONE);
		} else {
			logoutLayout.setVisibility(View.VISIBLE);
			logoutButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	public void confirmLogout() {
		showAlertDialog();
	}

	/**
	 * The positive button starts logout through LogoutConfirmListener; the negative button only
	 * dismisses.
	 */
	public void showAlertDialog() {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage("确认退出当前帐号");
		builder.setTitle("退出提示");
		builder.setPositiveButton("确 定", new LogoutConfirmListener(this));
		builder.setNegativeButton("点错了", new MisclickDialogListener(this));
		builder.create().show();
	}

	public void checkUpdate() {
		c_2.b(false);
		c_2.a(false);
		// UpdateCheckListener is registered before the final call; its result callback rewrites
		// versionText.
		c_2.a(new UpdateCheckListener(this));
		c_2.b(this);
	}

	/**
	 * One-button notice used for the up-to-date message; its button only dismisses.
	 */
	public void showAlertDialog(String message, String title) {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton("加油吧", new CheerDialogListener(this));
		builder.create().show();
	}

	private void sendPushSetting() {
		// Posts the push setting; PushSettingCallback saves pushSwitch on success, and
		// EmptyErrorListener drops errors.
		StringRequest jsonRequest = new OnLetterSelectListener(
				Request.Method.POST, requestUrl, new PushSettingCallback(this), 
				new EmptyErrorListener(this));
		requestQueue.add(jsonRequest);
		// The timeout is AppConfig.requestTimeout seconds converted to milliseconds, with one
		// retry and backoff multiplier 1.0; for example, 10 gives 10000 ms.
		jsonRequest.setRetryPolicy(new DefaultRetryPolicy(AppConfig.requestTimeout * 1000, 1, 1.0f));
	}

	@Override
	public void onClick(View view) {
		// Login state comes from the userId field, which onCreate and onResume refresh.
		boolean notLogined = userId.equals("");
		switch (view.getId()) {
		case R.id.logoutLayout:
			confirmLogout();
			break;
		case R.id.accountLayout:
			if (notLogined) {
				DialogUtils.showAlertDialog(this, this, "您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			} else {
				Intent accountIntent = new Intent(this, AccountSettingActivity.class);
				startActivity(accountIntent);
			}
			break;
		case R.id.aboutLayout:
			Intent aboutIntent = new Intent(this, AboutJzdrActivity.class);
			startActivity(aboutIntent);
			break;
		case R.id.clearCacheLayout:
			// The label resets to "0KB" without measuring the folders again.
			CacheUtils.clearAllCache(this);
			cacheSize = "0KB";
			cacheSizeText.setText(cacheSize);
			Toast.makeText(this, "成功清理缓存!", Toast.LENGTH_SHORT).show();
			break;
		case R.id.pushToggleButton:
			if (notLogined) {
				DialogUtils.showAlertDialog(this, this, "您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
			} else {
				// The icon and flag flip before the request is sent, so the screen shows the new
				// state whatever the server replies; only the stored preference waits for success.
				if (pushSwitch == 1) {
					pushToggleImage.setImageResource(R.drawable.checkbox_empty);
					pushSwitch = 0;
				} else {
					pushToggleImage.setImageResource(R.drawable.checkbox_check);
					pushSwitch = 1;
				}
				sendPushSetting();
			}
			break;
		case R.id.versionLayout:
			// The branch is chosen by the label text, which UpdateCheckListener sets to
			// HAS_NEW_VERSION for code 0; any other label shows the up-to-date notice.
			if (UpdateCheckListener.HAS_NEW_VERSION.equals(versionText
					.getText().toString())) {
				c_2.b(true);
				c_2.a(false);
				c_2.a(this);
			} else {
				showAlertDialog("当前版本已是最新版本，敬请期待下一版本", "温馨提示");
			}
			break;
		case R.id.jobdiypjclient:
			// Cleared before each prompt so a cancel from an earlier download does not stop the
			// next one at its first chunk.
			cancelDownload = false;
			DialogBuilder builder = new DialogBuilder(this);
			builder.setMessage("下载兼职达人商户版");
			builder.setTitle("温馨提示");
			builder.setPositiveButton("立即下载", new DownloadConfirmListener(this));
			builder.setNegativeButton("下次再说", new LaterDialogListener(this));
			builder.create().show();
			break;
		default:
			;
		}
	}

	public void downloadApk(String downloadUrl) {
		// do a thread here to download apk
		new ApkDownloadThread(this, downloadUrl).start();
	}

	/**
	 * A non-cancelable horizontal dialog whose only exit is the cancel button, which sets
	 * cancelDownload; ApkDownloadThread fills in the maximum and progress.
	 */
	final void showDownloadProgress() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍后...");
		progressDialog.setTitle("正在下载兼职达人商户版");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setButton("取消下载", new CancelDownloadListener(this));
		progressDialog.show();
	}

	final void dismissProgressAndInstall() {
		// Called from the download thread, so dismissing the dialog and launching the installer
		// are posted to the main-thread handler.
		handler.post(new InstallApkRunnable(this));
	}

	final void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Must match the path ApkDownloadThread writes to, or the installer opens a missing file.
		File apkFile = new File(StorageUtils.getRootPath() + "/JinPaizhuli.apk");
		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

}
