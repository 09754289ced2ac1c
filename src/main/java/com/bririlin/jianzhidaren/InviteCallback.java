/*
 * Dialog callback that passes a request message and the nick name to the activity's addContact,
 * then dismisses the dialog. Cancelling only dismisses it.
 */
package com.bririlin.jianzhidaren;

import com.bririlin.helper.BaseDialog;
import com.bririlin.helper.DialogCallback;

class InviteCallback implements DialogCallback {

    private final String keyword;
    final BrokerDetailActivity2 activity;
    
    InviteCallback(BrokerDetailActivity2 bda, String nickName) {
        this.activity = bda;
        keyword = nickName;
    }

    @Override
    public void onConfirm(String reason, final BaseDialog baseDialog) {
        String item = reason;
        // A null or empty reason is replaced with the default greeting "邀请你为好友".
        if (reason == null || reason.equals("")) {
            item = "邀请你为好友";    
        }
        activity.addContact(item, keyword);
        baseDialog.dismiss();
    }

    @Override
    public void onCancel(final BaseDialog baseDialog) {
        baseDialog.dismiss();
    }
}
