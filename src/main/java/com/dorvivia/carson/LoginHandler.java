/*
 * Handler that maps message codes to Activity01 UI actions. Code 1 shows the wait indicator and 2
 * hides it. Code 3 hides it, shows a success toast and calls login; code 4 finishes the activity.
 */
package com.dorvivia.carson;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
    final Activity01 activity;

    LoginHandler(Activity01 activity1) {
        activity = activity1;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
        default:
            // Codes other than 1 to 4 are ignored.
            return;

        case 1: // '\001'
            activity.showWait(true);
            break;

        case 2: // '\002'
            activity.showWait(false);
            break;

        case 3: // '\003'
            activity.showWait(false);
            activity.showToast("恭喜注册成功,马上登录!");
            activity.login();
            break;

        case 4: // '\004'
            activity.finish();
            break;
        }
    }
}
