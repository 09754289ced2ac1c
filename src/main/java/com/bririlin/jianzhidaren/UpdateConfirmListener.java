/*
 * Handles both actions of a CallDialog that offers an update. Confirm dismisses the dialog, shows
 * the download progress dialog, logs an analytics event through TCAgent and downloads the APK.
 * Cancel only dismisses the dialog.
 */
package com.bririlin.jianzhidaren;

import com.bririlin.helper.CallDialog;
import com.bririlin.helper.DialogActionListener;
import com.tendcloud.tenddata.TCAgent;

class UpdateConfirmListener implements DialogActionListener {
    final MainActivity activity;

    UpdateConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doConfirm(CallDialog dialog) {
        dialog.dismiss();
        activity.showDownloadDialog();
        TCAgent.onEvent(MainActivity.context,
                "android\u6e38\u5ba2\u6a21\u5f0f\u2014\u2014\u4f01\u4e1a\u7248\u5165\u53e3\u2014\u2014\u4f01\u4e1a\u7248\u5165\u53e3\u5f39\u7a97\u70b9\u51fb\u4e0b\u8f7d\u6b21\u6570",
                "android\u6e38\u5ba2\u6a21\u5f0f\u2014\u2014\u4f01\u4e1a\u7248\u5165\u53e3\u2014\u2014\u4f01\u4e1a\u7248\u5165\u53e3\u5f39\u7a97\u70b9\u51fb\u4e0b\u8f7d\u6b21\u6570");
        // The URL comes from the agent_update_url preference. The given default is used when that
        // key was never stored.
        activity.downloadApk(activity.preferences.getString("agent_update_url", "http://www.download.example"));
    }

    @Override
    public void doCancel(CallDialog dialog) {
        dialog.dismiss();
    }
}
