/*
 * Settings screen with a push toggle, phone and password editing, cache clearing, help, feedback,
 * APK download, update check and logout. It reads the session and push state from the jrdr.setting
 * preferences; an empty userId marks a visitor, and the login-only entries then show a sign-up
 * prompt. The download flow shares this activity's downloadDialog and downloadCancelled fields
 * with its helper classes: a confirm listener opens the dialog, ApkDownloadThread fills it, and
 * installApk hands control back to the UI thread. Logout and push changes go through callbacks
 * that write into prefs.
 */
package com.bririlin.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albefen.util.CacheUtils;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.ModifyPwdActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.setting.EditPhoneActivity;
import com.bririlin.setting.NoviceGuidelineActivity;
import com.bririlin.ui.widget.DialogBuilder;
import com.bririlin.ui.widget.DialogUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.update.c_2;

import java.io.File;

public class Set extends BaseActivity implements View.OnClickListener {
    private RelativeLayout pushLayout;
    private RelativeLayout phoneLayout;
    private RelativeLayout modifyPwdLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout backLayout;
    private RelativeLayout clearCacheLayout;
    private RelativeLayout guideLayout;
    private TextView cacheSizeText;
    TextView versionText;
    private RelativeLayout updateLayout;
    private RelativeLayout downloadLayout;
    private ImageView pushIcon;
    private Button logoutButton;
    /**
     * Holds the session data and per-user push settings; the helper listeners and callbacks read
     * and write it directly.
     */
    SharedPreferences prefs;
    /**
     * Empty for a visitor; onResume reloads it so the checks in onClick follow a login or logout
     * made on another screen.
     */
    String userId;
    /**
     * 1 means push on and any other value means off; onClick toggles it, and it is stored only
     * after the server accepts it.
     */
    int pushState;
    private String requestUrl;
    private String cacheSize = "0KB";
    /**
     * Created by showDownloadProgress and updated from ApkDownloadThread, so it must exist before
     * that thread starts.
     */
    ProgressDialog downloadDialog;
    /**
     * Set by the dialog's cancel button and read by ApkDownloadThread; it is reset each time the
     * download prompt opens.
     */
    boolean downloadCancelled = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout_ext);
        bindViews();
        initData();
        bindClickListeners();
    }

    /**
     * Must run after bindViews, because it writes to versionText, pushIcon and cacheSizeText.
     */
    private void initData() {
        prefs = getSharedPreferences("jrdr.setting", 0);
        requestUrl = ApiUrls.PUSH_SETTING_URL;
        userId = prefs.getString("userId", "");
        // Push state is stored per user and defaults to on; for example, user 42 reads
        // 42push_off_on and gets 1 when nothing is stored.
        pushState = prefs.getInt(userId + "push_off_on", 1);
        String mVersionName = null;

        try {
            mVersionName = getPackageManager().getPackageInfo(
                    "com.bririlin.jianzhidaren", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Without a version name the label keeps its layout text; otherwise it shows V followed by
        // the version name in green.
        if (mVersionName != null && !"".equals(mVersionName)) {
            versionText.setText("V" + mVersionName);
            versionText.setTextColor(getResources().getColor(
                    R.color.settings_green_text));
        }
        if (pushState == 1) {
            pushIcon.setImageResource(R.drawable.switch_on);
        } else {
            pushIcon.setImageResource(R.drawable.switch_off);
        }

        File filesDir = this.getFilesDir();
        File cacheDir = this.getCacheDir();
        long size = 0;
        long cache = 0;
        size += CacheUtils.getFolderSize(filesDir);
        size += CacheUtils.getFolderSize(cacheDir);
        // The total counts the internal files and cache directories, plus the external cache when
        // CacheUtils reports it available.
        if (CacheUtils.isExternalCacheAvailable(8)) {
            File appCacheDir = CacheUtils.getExternalCacheDir(this);
            cache += CacheUtils.getFolderSize(appCacheDir);
        }
        size += cache;
        // A total of 0 shows 0KB directly instead of going through formatFileSize.
        if (size > 0) {
            cacheSize = CacheUtils.formatFileSize(size);
            cacheSizeText.setText(cacheSize);
        } else {
            cacheSize = "0KB";
            cacheSizeText.setText(cacheSize);
        }
        checkUmengUpdate();
    }

    /**
     * Registers SetUpdateListener, whose callback replaces versionText with the new-version marker
     * or the V-prefixed version; the update entry in onClick compares against that text.
     */
    public void checkUmengUpdate() {
        c_2.b(false);
        c_2.a(false);
        c_2.a(new SetUpdateListener(this));
        c_2.b(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides logout for a visitor, using the freshly read userId.
        userId = prefs.getString("userId", "");
        if ("".equals(userId)) {
            logoutButton.setVisibility(View.GONE);
        } else {
            logoutButton.setVisibility(View.VISIBLE);
        }
    }

    private void bindViews() {
        pushLayout = (RelativeLayout) findViewById(R.id.push_layout);
        phoneLayout = (RelativeLayout) findViewById(R.id.edit_phone_layout);
        modifyPwdLayout = (RelativeLayout) findViewById(R.id.modify_pwd_layout);
        clearCacheLayout = (RelativeLayout) findViewById(R.id.clear_cache_layout);
        feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_layout);
        downloadLayout = (RelativeLayout) findViewById(R.id.download_pj_layout);
        updateLayout = (RelativeLayout) findViewById(R.id.check_update_layout);
        guideLayout = (RelativeLayout) findViewById(R.id.guide_layout);
        logoutButton = (Button) findViewById(R.id.btn_logout);
        pushIcon = (ImageView) findViewById(R.id.push_icon);
        backLayout = (RelativeLayout) findViewById(R.id.btn_back);
        versionText = (TextView) findViewById(R.id.tv_version);
        cacheSizeText = (TextView) findViewById(R.id.tv_cache);
    }

    private void bindClickListeners() {
        pushLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        modifyPwdLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        guideLayout.setOnClickListener(this);
    }

    public void onLogoutClicked() {
        showAlertDialog();
    }

    /**
     * Opens the logout confirmation; LogoutConfirmListener handles both buttons and, on confirm,
     * starts the chain that ends in LogoutRunnable.
     */
    public void showAlertDialog() {
        new com.bririlin.helper.DialogBuilder(this).setTitle("退出提示").setContent("确认退出当前帐号")
                .setConfirmText("确定").setCancelText("点错了")
                .create(new LogoutConfirmListener(this)).show();
    }

    /**
     * Single-button dialog whose button only dismisses it; the update entry uses it when no new
     * version is flagged.
     */
    public void showAlertDialog(String message, String title) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("加油吧", new SetDismissListener(this));
        builder.create().show();
    }

    /**
     * Builds a new horizontal dialog on each call. It cannot be cancelled by back, so the only way
     * to stop is its cancel button, which sets downloadCancelled.
     */
    final void showDownloadProgress() {
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setMessage("请稍后...");
        downloadDialog.setTitle("正在下载兼职达人商户版");
        downloadDialog.setCancelable(false);
        downloadDialog.setIndeterminate(false);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        downloadDialog.setButton("取消下载", new DownloadCancelListener(this));
        downloadDialog.show();

    }

    /**
     * Starts a new thread on each call; callers must open the progress dialog first, as
     * DownloadConfirmListener does.
     */
    public void downloadApk(String downloadUrl) {
        new ApkDownloadThread(this, downloadUrl).start();


    }

    /**
     * Called from the download thread; posting to the UI thread lets ApkInstallRunnable close the
     * dialog and start the install there.
     */
    final void installApk() {
        runOnUiThread(new ApkInstallRunnable(this));
    }

    /**
     * Sends the current pushState as tip with the login parameters, and sends nothing when
     * buildLoginParams returns null.
     */
    private void reportPushSetting() {
        FormParams params = AppUtil.buildLoginParams(this);
        if (params != null) {
            params.addParam("tip", String.valueOf(pushState));
            RequestHelper.post(requestUrl, this, params,
                    new PushSettingCallback(this));
        }

    }

    @Override
    public void onClick(final View v) {
        // Uses the userId refreshed in onResume; an empty id marks a visitor.
        boolean isVistor = userId.equals("");

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.push_layout:
                if (isVistor) {
                    DialogUtils.showAlertDialog(this, this,
                            "您还没有登录，注册登录后才可以设置哦！", "注册登录", "取消", "注册登录");
                } else {
                    // The icon and pushState flip at once, before the server answers; for example,
                    // 1 becomes 0 with the off icon, and the stored preference changes only when
                    // PushSettingCallback sees status 1.
                    if (pushState == 1) {
                        pushIcon.setImageResource(R.drawable.switch_off);
                        pushState = 0;
                    } else {
                        pushIcon.setImageResource(R.drawable.switch_on);
                        pushState = 1;
                    }
                    reportPushSetting();
                }
                break;
            case R.id.edit_phone_layout:
                String phone = prefs.getString("remember_tele", "");
                // Phone editing also needs a remembered number under remember_tele, not only a
                // logged-in user.
                if (isVistor || "".equals(phone)) {
                    DialogUtils.showAlertDialog(this, this,
                            "您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
                } else {
                    startActivityByClass(EditPhoneActivity.class);
                }
                break;
            case R.id.modify_pwd_layout:
                if (isVistor) {
                    DialogUtils.showAlertDialog(this, this,
                            "您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
                } else {
                    startActivityByClass(ModifyPwdActivity.class);
                }
                break;
            case R.id.clear_cache_layout:
                // Resets the label to 0KB without measuring the folders again.
                CacheUtils.clearAllCache(this);
                cacheSize = "0KB";
                cacheSizeText.setText(cacheSize);
                showToast("成功清理缓存!");
                break;
            case R.id.guide_layout:
                TCAgent.onEvent(
                        Set.this,
                        "android我——设置——使用帮助点击次数",
                        "android我——设置——使用帮助点击次数");
                startActivityByClass(NoviceGuidelineActivity.class);
                break;
            case R.id.feedback_layout:
                if (isVistor) {
                    DialogUtils.showAlertDialog(this, this,
                            "您还没有登录，注册登录后才可以查看哦！", "注册登录", "取消", "注册登录");
                } else {
                    startActivityByClass(FeedbackActivity.class);
                }
                break;
            case R.id.download_pj_layout:
                // Reset here so that a cancel from an earlier download does not stop the next one
                // at its first read.
                downloadCancelled = false;
                DialogBuilder builder = new DialogBuilder(this);
                builder.setMessage("您当前使用的是求职版APP，若需发布兼职，请下载商家招聘专用的【兼职达人企业版】APP");
                builder.setTitle("温馨提示");
                builder.setPositiveButton("立即下载", new DownloadConfirmListener(
                        this));
                builder.setNegativeButton("下次再说", new DownloadLaterListener(
                        this));
                builder.create().show();
                break;
            case R.id.check_update_layout:
                // The label shows the new-version marker only after SetUpdateListener reported an
                // update; any other text, including the version label, opens the up-to-date
                // dialog.
                if ("发现新版本".equals(versionText.getText().toString())) {
                    c_2.b(true);
                    c_2.a(false);
                    c_2.a(this);
                } else {
                    showAlertDialog("当前版本已是最新版本，敬请期待下一版本", "温馨提示");

                }
                break;
            case R.id.btn_logout:
                onLogoutClicked();

                break;
            default:
                break;
        }
    }

}
