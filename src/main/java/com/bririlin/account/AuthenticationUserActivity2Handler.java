/*
 * Turns messages posted by AuthenticationUserActivity2ResponseCallback into UI updates on the
 * handler's thread. What 100 fills the form from a ResponseWrapper's data, 101 toasts a server
 * message string, and 102 shows a fixed toast.
 */
package com.bririlin.account;

import android.os.Handler;
import android.os.Message;

import com.rallano.model.ResponseWrapper;

class AuthenticationUserActivity2Handler implements Handler.Callback {

    final AuthenticationUserActivity2 activity;

    AuthenticationUserActivity2Handler(AuthenticationUserActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The wait indicator is hidden for every message, including unknown codes.
        activity.showWait(false);
        switch (msg.what) {
            case 100:
                if (msg.obj != null && msg.obj instanceof ResponseWrapper) {
                    ResponseWrapper responseWrapper = (ResponseWrapper) msg.obj;
                    activity.fillInfo(responseWrapper.getData());
                }
                break;
            case 101:
                if (msg.obj != null && msg.obj instanceof String) {
                    activity.showToast(msg.obj.toString());
                }
                break;
            case 102:
                activity.showToast("\u901a\u8baf\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                break;
        }
        // Returning false lets the Handler's own handleMessage run afterwards as well.
        return false;
    }
}
