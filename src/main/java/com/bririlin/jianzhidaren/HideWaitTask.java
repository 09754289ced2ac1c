/*
 * Hides the wait indicator of the activity held by the given AddContactTask; it is posted to the
 * UI thread.
 */
package com.bririlin.jianzhidaren;

class HideWaitTask implements Runnable {
    final AddContactTask task;
    
    HideWaitTask(AddContactTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.showWait(false);
    }
}
