/*
 * Handles the city-switch dialog: confirming dismisses it, saves the chosen city under "city" in
 * the activity's preferences, sets the global changed flag and broadcasts the new city with the
 * "changgecity" extra; cancelling only dismisses.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.content.SharedPreferences;

import com.albefen.config.AppConfig;
import com.bririlin.helper.CallDialog;
import com.bririlin.helper.DialogActionListener;

/**
 * 切换城市回调
 */
class CityChangeConfirmListener implements DialogActionListener {
    final MainActivity activity;

    private final String city;

    CityChangeConfirmListener(MainActivity activity, String city) {
        this.activity = activity;
        this.city = city;
    }

    @Override
    public void doConfirm(CallDialog dialog) {
        dialog.dismiss();
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("city", city);
        // commit writes synchronously, so the new city is stored before the broadcast is sent.
        editor.commit();
        AppConfig.cityChanged = true;
        Intent intent = new Intent();
        intent.setAction("com.citypicker.changgecity");
        intent.putExtra("changgecity", city);
        activity.sendBroadcast(intent);
    }

    @Override
    public void doCancel(CallDialog dialog) {
        dialog.dismiss();
    }
}
