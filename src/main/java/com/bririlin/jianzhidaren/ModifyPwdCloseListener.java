/*
 * Close button handler that finishes the password change screen without calling submit.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class ModifyPwdCloseListener implements View.OnClickListener {

    final ModifyPwdActivity activity;

    ModifyPwdCloseListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
