/*
 * Submit button handler that hands the click to the password change screen's submit method.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class ModifyPwdSubmitListener implements View.OnClickListener {

    final ModifyPwdActivity activity;

    ModifyPwdSubmitListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.submit();
    }
}
