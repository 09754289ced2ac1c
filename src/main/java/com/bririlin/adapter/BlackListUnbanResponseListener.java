/*
 * Handles the server reply to an unban request by reading the status field of the JSON body.
 */
package com.bririlin.adapter;

import com.bririlin.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class BlackListUnbanResponseListener implements com.android.volley.Response.Listener {

	final BlackListUnbanClickListener availableCountsModelAdapter;
	private final int position;

    BlackListUnbanResponseListener(BlackListUnbanClickListener blacklistunbanclicklistener, int position2) {
    	availableCountsModelAdapter = blacklistunbanclicklistener;
        this.position = position2;
    }

    public void onResponse(Object obj) {
        handleUnbanResponse((String) obj);
    }

    public void handleUnbanResponse(String s) {
    	// Dismissed first so the dialog closes even when the body is not valid JSON.
    	availableCountsModelAdapter.adapter.progressDialog.dismiss();
        try {
            JSONObject jsonobject = new JSONObject(s);
            int i = jsonobject.getInt("status");
            // Status 1 removes the row at the stored position and refreshes the list; any other
            // status only shows the failure toast and keeps the row.
            if (i == 1) {
            	ToastUtil.show("取消禁言成功!");
            	availableCountsModelAdapter.adapter.list.remove(position);
            	availableCountsModelAdapter.adapter.notifyDataSetChanged();
            } else {
            	ToastUtil.show("取消禁言失败!");
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
