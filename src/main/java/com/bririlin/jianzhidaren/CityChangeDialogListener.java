/*
 * Applies a city chosen in a dialog. It saves the city preference, sets AppConfig.cityChanged and
 * broadcasts the change with the city as an extra. When a user is logged in, it also posts the
 * city to the server, and CityUpdateResponseListener ignores the reply.
 */
package com.bririlin.jianzhidaren;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.albefen.config.AppConfig;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;

class CityChangeDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    private final String city;

    CityChangeDialogListener(MainActivity activity, String city) {
        this.activity = activity;
        this.city = city;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("city", city);
        // commit() writes synchronously, so broadcast receivers that read the city preference
        // already see the new value.
        editor.commit();
        AppConfig.cityChanged = true;
        Intent intent = new Intent();
        // the action the home page listens for
        intent.setAction("com.citypicker.changgecity");
        intent.putExtra("changgecity", city);
        activity.sendBroadcast(intent);
        // An empty userId is what the logout listeners store, so no server update is sent while
        // logged out.
        if (!"".equals(activity.userId)) {
            FormParams params = AppUtil.buildLoginParams(MainActivity.context);
            params.addParam("city", city);
            RequestHelper.post(ApiUrls.UPDATE_CITY_URL, MainActivity.context, params, new CityUpdateResponseListener(this));
        }
    }
}
