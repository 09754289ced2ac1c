/*
 * Handles the close click on AuthenticationUserActivity2. When the activity's status field is 0 or
 * 3 it opens the leave dialog, and for any other value it finishes at once.
 */
package com.bririlin.account;

import android.view.View;

class AuthenticationUserActivity2ClickListener implements View.OnClickListener {

    final AuthenticationUserActivity2 activity;

    AuthenticationUserActivity2ClickListener(AuthenticationUserActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.status == 0 || activity.status == 3) {
            activity.showLeaveDialog();
        } else {
            activity.finish();
        }
    }
}
