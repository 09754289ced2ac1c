/*
 * Callback for the group lookup of an activity. On status 1 it reads the group id from the answer
 * and, by the request type given at construction, opens a screen for a result. Other statuses show
 * the server message.
 */
package com.bririlin.guangchang;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.easemob.chatuidemo.activity.ChatActivity2;
import com.easemob.chatuidemo.activity.ExitActivityWordActivity;
import com.google.gson.Gson;
import com.rallano.model.GroupResponse;
import com.bririlin.callback.RequestCallback;

/**
 * 群组
 */
class GroupJoinCallback implements RequestCallback {

    final ActivityDetailActivity2 activity;
    /**
     * 1003 opens ExitActivityWordActivity with group_id, and 1002 opens ChatActivity2 as a group
     * chat (chatType 2) with groupId. Each uses its own value as the request code, and other
     * values open nothing.
     */
    private final int requestType;

    GroupJoinCallback(ActivityDetailActivity2 activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void requestSuccess(String response) {
        // The wait indicator is hidden first, so a parse error or missing data object that is
        // caught and printed still leaves the screen usable.
        try {
            activity.showWait(false);
            GroupResponse groupResponse = new Gson().fromJson(response, GroupResponse.class);
            if (groupResponse.getStatus() == 1) {
                if (requestType == 1003) {
                    activity.startActivityForResult(new Intent(activity, ExitActivityWordActivity.class)
                            .putExtra("group_id", groupResponse.getData().getGroup_id()), 1003);
                } else if (requestType == 1002) {
                    activity.startActivityForResult(
                            new Intent(activity, ChatActivity2.class).putExtra("chatType", 2)
                                    .putExtra("groupId", groupResponse.getData().getGroup_id()), 1002);
                }
            } else {
                activity.showToast(groupResponse.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestError(VolleyError e) {
        e.printStackTrace();
        activity.showWait(false);
        activity.showToast("");
    }

}
