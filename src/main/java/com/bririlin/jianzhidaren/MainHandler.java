/*
 * Handles the activity's numbered messages. Code 1 offers an app update, code 2 starts a
 * city-database download when the server's version is newer, and code 115 is passed to
 * activity.handleScheduledMessage(). Other codes are ignored.
 */
package com.bririlin.jianzhidaren;

import android.os.Handler;
import android.os.Message;

import com.bririlin.api.ApiUrls;
import com.bririlin.ui.widget.DialogBuilder;
import com.bririlin.ui.widget.ThemedDialog;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                // 检测兼职达人是否有更新
                if (activity.versionCode < activity.latestVersionCode && activity.needUpdate != null && "1".equals(activity.needUpdate)) {
                    // The flag is reset so that a download started from this dialog is not stopped
                    // at once by a cancel left over from an earlier attempt.
                    activity.downloadCancelled = false;
                    ThemedDialog dialog = new DialogBuilder(activity).setTitle("检测到兼职达人有更新了")
                            .setMessage(activity.updateMessage)
                            .setCallback(new UpdateDialogCallback(this))
                            .setPositiveButton("马上更新", new UpdateNowDialogListener(this))
                            .setNegativeButton("暂不更新", new UpdateLaterDialogListener(this))
                            .create();
                    // The back key and outside touches do not close the dialog, so the user has to
                    // choose through its buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
            case 2:
                // 检测是否有城市信息数据库文件更新
                int currentCityDatabaseVersionNumber = activity.preferences.getInt("cityDatabaseVersion", 2);
                if (activity.cityDatabaseVersion > currentCityDatabaseVersionNumber) {
                    activity.downloadCityDatabase(ApiUrls.CITY_DATABASE_URL);
                }
                break;
            case 115:
                activity.handleScheduledMessage();
                break;
            default:
                break;
        }
    }
}
