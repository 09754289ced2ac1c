/*
 * Click handler for contacting the company behind an activity. When the detail has a non-empty
 * company IM id, the detail's disturb flag decides whether a chat screen or a user-info screen
 * opens.
 */
package com.bririlin.guangchang;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.ChatActivity2;
import com.bririlin.quanzi.UserInfo;

/**
 * 联系企业
 */
class ChatClickListener implements View.OnClickListener {
    final ActivityDetailActivity activity;

    ChatClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (activity.detail.getCompany_im_id() != null && !"".equals(activity.detail.getCompany_im_id())) {
            // A disturb value of 0 opens ChatActivity2 with the id as userId, and 1 opens
            // UserInfo. Any other value does nothing.
            if (activity.detail.getDisturb() == 0) {
                Intent intent = new Intent();
                intent.setClass(activity, ChatActivity2.class);
                intent.putExtra("userId", activity.detail.getCompany_im_id());
                activity.startActivity(intent);
            } else if (activity.detail.getDisturb() == 1) {
                Intent intent = new Intent(activity, UserInfo.class);
                intent.putExtra("", activity.detail.getCompany_im_id());
                activity.startActivity(intent);
            }
        }
    }

}
