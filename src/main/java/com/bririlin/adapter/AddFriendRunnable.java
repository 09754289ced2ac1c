/*
 * Sends the contact request for the user at the given position in the adapter's list from a worker
 * thread, then posts a success or error runnable to the activity's UI thread.
 */
package com.bririlin.adapter;

import com.easemob.chat.EMContactManager;

class AddFriendRunnable implements Runnable {
    final AddFriendClickListener parent ;
    private final String message ;
    private final int position ;

    AddFriendRunnable(AddFriendClickListener parent, final String message,final int position) {
        this.parent = parent;
        this.message = message;
        this.position = position;
    }

    @Override
    public void run() {

        try {
            // Fall back to a default reason when the user entered nothing
            String msg = message.isEmpty() ? "邀请你为好友" : message;
            // The user lookup is inside the try as well, so a bad position also ends on the error
            // path rather than killing the thread.
            EMContactManager.getInstance().addContact(parent.outer.list.get(position).getUid(), msg);
            // Dialogs and toasts must be touched on the UI thread, hence runOnUiThread instead of
            // calling the success code directly here.
            parent.outer.activity.runOnUiThread(new AddFriendSuccessRunnable(this));
        } catch (final Exception e) {
            parent.outer.activity.runOnUiThread(new AddFriendErrorRunnable(this, e));
        }
    }
}
