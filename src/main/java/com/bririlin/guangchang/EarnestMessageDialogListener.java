/*
 * Message-input handler that dismisses the dialog and sends its text as a chat message, putting in
 * a default greeting when the user left the text blank.
 */
package com.bririlin.guangchang;

import com.bririlin.helper.MessageInputDialog;
import com.bririlin.helper.MessageInputListener;

/**
 * 咨询信息监听
 */
class EarnestMessageDialogListener implements MessageInputListener {
    final ActivityDetailActivity2 activity;

    EarnestMessageDialogListener(ActivityDetailActivity2 activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm(String content, MessageInputDialog messageInputDialog) {
        messageInputDialog.dismiss();
        // A null or blank entry is replaced only when currentUser is loaded. Earnest-money users
        // (value 1) get one greeting, certified users (certification 1) get another, and everyone
        // else gets a plain one. With no user loaded, the text is sent unchanged.
        if (((content == null) || content.trim().equals("")) && activity.currentUser != null) {
            if (activity.currentUser.getEarnest_money() == 1) {
                content = "您好，我是兼职达人的诚意金用户" + activity.currentUser.getName() + "，我会认真做好这份工作的。";
            } else if (activity.currentUser.getCertification() == 1) {
                content = "您好，我是兼职达人的实名认证用户" + activity.currentUser.getName() + "，我会认真做好这份工作的。";
            } else {
                content = "你好，我会认真做好这份工作的";
            }
        }
        activity.sendMessage(content);
    }

    @Override
    public void onCancel(MessageInputDialog messageInputDialog) {
        messageInputDialog.dismiss();
    }
}
