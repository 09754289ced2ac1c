/*
 * Listens for the fragment's change-city broadcast and copies the saved city from the fragment's
 * preferences into its city label. Other actions are ignored, and nothing happens before the label
 * exists.
 */
package com.bririlin.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HomeFragment$ChangeCityReceiver extends BroadcastReceiver {
    final HomeFragment homeFragment;
    public HomeFragment$ChangeCityReceiver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (HomeFragment.changeCityAction.equals(intent.getAction())) {
            if(homeFragment.cityText==null) {
                return;
            }
            homeFragment.cityText.setText(homeFragment.prefs.getString("city", "深圳"));
        }
    }
}
