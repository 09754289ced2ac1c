/*
 * Call-dialog handler for the detail screen. Confirm dismisses the dialog, builds an ACTION_CALL
 * intent from the stored telephone, reports the action through sendCompanyAction and then starts
 * the call. Cancel only dismisses.
 */
package com.bririlin.guangchang;

import android.content.Intent;
import android.net.Uri;

import com.bririlin.helper.CallDialog;
import com.bririlin.helper.DialogActionListener;

/**
 * 呼叫事件处理
 */
class CallConfirmListener implements DialogActionListener {
    final ActivityDetailActivity2 activity;
    /**
     * When true, the call starts with startActivityForResult and request code 1000, so the screen
     * gets a result back; otherwise a plain startActivity is used.
     */
    private final boolean startForResult;

    CallConfirmListener(ActivityDetailActivity2 activity, boolean startForResult) {
        this.activity = activity;
        this.startForResult = startForResult;
    }

    @Override
    public void doConfirm(CallDialog callDialog) {
        callDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + activity.telephone));
        activity.sendCompanyAction();
        if (startForResult) {
            activity.startActivityForResult(intent, 1000);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void doCancel(CallDialog paramCallDialog) {
        paramCallDialog.dismiss();
    }
}
