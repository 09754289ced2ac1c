/*
 * Choice screen between the job-seeker flow and downloading the company app. At startup, if a
 * network is available, a background thread fetches the APK info, and parseVersionInfo stores
 * company_client_url in preferences. The new-hand button opens NewHandActivity and closes this
 * screen. The download button shows a confirm dialog whose buttons, along with the download
 * thread, progress dialog and install step, are driven by helper listener, thread and task classes
 * given this activity. installApk opens the downloaded package for installation.
 */
package com.bririlin.jianzhidaren;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.albefen.util.StorageUtils;
import com.bririlin.api.ApiUrls;
import com.bririlin.common.ToastUtil;
import com.bririlin.helper.NetworkUtils;
import com.bririlin.ui.widget.DialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UserOrCompanyActivity extends BaseActivity implements OnClickListener {
	ProgressDialog progressDialog;
	String companyClientUrl;
	String apiUrl;
	private SharedPreferences settings;
	/**
	 * Reset to false each time the download dialog is offered; it is shared with the helper
	 * classes.
	 */
	boolean downloadCancelled = false;
	/**
	 * Results from background threads reach the UI through this handler.
	 */
	private Handler mainHandler = new UserOrCompanyHandler(this);

	private Button downloadButton;
	private Button newHandButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user_company);
		settings = getSharedPreferences(
				"jrdr.setting", Context.MODE_PRIVATE);
		newHandButton = (Button) findViewById(R.id.new_hand);
		newHandButton.setOnClickListener(this);
		downloadButton = (Button) findViewById(R.id.download);
		downloadButton.setOnClickListener(this);
		apiUrl = ApiUrls.APK_INFO_URL;
		startVersionCheck();
	}

	 private void startVersionCheck() {
		// When offline, no check is made and any URL already stored stays as it was.
		if (NetworkUtils.isNetworkAvailable(this)) {
			new UserOrCompanyLoadThread(this).start();
		}
	}

	 /**
	  * Only status 1 stores the URL; any parse failure, including the "connect_fail" text, is
	  * caught and printed, and preferences are left unchanged.
	  */
	 final void parseVersionInfo(String result) {
		try {
			JSONObject data = new JSONObject(result);
			int status = data.getInt("status");
			if (status == 1) {
				JSONObject appInfo = data.getJSONObject("apkInfo");
				companyClientUrl = appInfo.getString("company_client_url");
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("company_client_url", companyClientUrl);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This call blocks on the network, so it must run off the main thread, where the platform
	 * rejects network access.
	 */
	public String postRequest(final String url) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// "connect_fail" is returned whenever the status is not 200 or any exception is thrown,
		// since the catch block is empty.
		String result = "connect_fail";
		try {
			HttpPost post = new HttpPost(url);
			// The posted form is always empty; only the URL selects the response.
			post.setEntity(new UrlEncodedFormEntity(pairs, "utf-8"));
			HttpClient client = new DefaultHttpClient();
			// 5 * 1000 gives 5000 ms for both the connect and read timeouts.
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5 * 1000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5 * 1000);
			HttpResponse response = client.execute(post);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200) {
				HttpEntity entity = response.getEntity();
				// The body is decoded as GBK whatever charset the response declares.
				result = EntityUtils.toString(entity, "gbk");
			} else {
				client.getConnectionManager().shutdown();
			}
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_hand:
			Intent intent = new Intent(UserOrCompanyActivity.this, NewHandActivity.class);
			startActivity(intent);
			// Finishing means the back key will not return to this screen from NewHandActivity.
			finish();
			break;

		case R.id.download:
			if (NetworkUtils.isNetworkAvailable(this)) {
				downloadCancelled = false;
				DialogBuilder diaBuilder = new DialogBuilder(
						UserOrCompanyActivity.this);
				diaBuilder
						.setMessage("您当前使用的是求职版APP，若需发布兼职，请下载商家招聘专用的【兼职达人企业版】APP");
				diaBuilder.setTitle("温馨提示");
				diaBuilder.setPositiveButton("立即下载", new UserOrCompanyConfirmClickListener(
						this));
				diaBuilder.setNegativeButton("下次再说",
						new UserOrCompanyDismissClickListener(this));
				diaBuilder.create().show();
			} else {
				ToastUtil.show("当前网络连接不可用,请检查网络连接设置...");
			}

			break;

		default:
			break;
		}
	}

	public void startDownload(String downloadUrl) {
		new UserOrCompanyDownloadThread(this, downloadUrl).start();
	}

	 final void showDownloadDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍后...");
		progressDialog.setTitle("正在下载兼职达人商户版");
		// The dialog cannot be dismissed by back or by touching outside it; only its cancel button
		// closes it.
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(false);
		// The horizontal style with determinate mode shows download progress as a bar.
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setButton("取消下载", new UserOrCompanyCancelClickListener(this));
		progressDialog.show();
	}

	 final void onDownloadFinished() {
		// Posting through mainHandler runs the task on that handler's thread, so this can be
		// called from the download thread.
		mainHandler.post(new UserOrCompanyCancelDownloadTask(this));
	}

	 final void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The installer expects the package at the storage root path plus "/JinPaizhuli.apk".
		intent.setDataAndType(
				Uri.fromFile(new File(StorageUtils.getRootPath() + "/JinPaizhuli.apk")),
				"application/vnd.android.package-archive");
		// FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
