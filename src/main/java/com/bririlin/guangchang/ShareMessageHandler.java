/*
 * Handler callback for share results. Message codes 1, 2 and 3 each show their own toast and write
 * a log line, while other codes show nothing. In every case an open share dialog is then
 * dismissed.
 */
package com.bririlin.guangchang;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 分享处理
 */
class ShareMessageHandler implements Handler.Callback {
    final ActivityDetailActivity2 activity;

    ShareMessageHandler(ActivityDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 1: {
            activity.showToast("shareSuccess");
            Log.e("tag", "分享回调成功------------");
            break;
        }
        case 2: {
            activity.showToast("您可能尚未安装该应用,无法分享^_^");
            Log.e("tag", "");
            break;
        }
        case 3: {
            activity.showToast("shareCancel");
            Log.e("tag", "");
            break;
        }
        default:
            break;
        }
        if (activity.shareDialog != null) {
            Log.e("tag", "");
            activity.shareDialog.dismiss();
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

}
