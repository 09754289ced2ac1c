/*
 * Handles the two buttons of the com.bririlin.helper dialog that DialogUtils creates. Confirm
 * dismisses the dialog and opens FindPJLoginActivity with isFromExit set to false; cancel only
 * dismisses.
 */
package com.bririlin.ui.widget;

import android.content.Context;
import android.content.Intent;

import com.bririlin.helper.CallDialog;
import com.bririlin.helper.DialogActionListener;
import com.bririlin.jianzhidaren.FindPJLoginActivity;

class LoginRedirectListener implements DialogActionListener {

    private final Context context;

    /**
     * This context starts the login screen and may differ from the one that created the dialog.
     */
    LoginRedirectListener(Context toCtn) {
        this.context=toCtn;
    }

    @Override
    public void doConfirm(CallDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(context, FindPJLoginActivity.class);
        intent.putExtra("isFromExit", false);
        context.startActivity(intent);
    }

    @Override
    public void doCancel(CallDialog dialog) {
        dialog.dismiss();
    }
}
