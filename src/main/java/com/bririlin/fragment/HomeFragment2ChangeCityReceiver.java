/*
 * Relays the city-change broadcast to the home fragment: when the action matches and its city
 * label exists, it shows the saved city and restarts the job list at page 1.
 */
package com.bririlin.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HomeFragment2ChangeCityReceiver extends BroadcastReceiver {
    final HomeFragment2 fragment;

    public HomeFragment2ChangeCityReceiver(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (HomeFragment2.CITY_CHANGED_ACTION.equals(action) && fragment.cityText != null) {
            fragment.cityText.setText(fragment.prefs.getString("city", "深圳"));
            fragment.onRefresh();
        }
    }
}
