/*
 * Runs on the UI thread after a contact request went out: closes the adapter's progress dialog and
 * shows a long toast saying the request was sent and now awaits the other side's approval.
 */
package com.bririlin.adapter;

import android.widget.Toast;

class AddFriendSuccessRunnable implements Runnable {
    final AddFriendRunnable parent  ;

    AddFriendSuccessRunnable(AddFriendRunnable parent) {
        this.parent = parent;
    }


    @Override
    public void run() {
        parent.parent.outer.progressDialog.dismiss();
        Toast.makeText(parent.parent.outer.context, "发送请求成功,等待对方验证", Toast.LENGTH_LONG).show();
    }
}
