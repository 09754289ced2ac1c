/*
 * Relays chat connection events to the main activity's UI thread. A connect posts a
 * ConnectedRunnable, and a disconnect posts a DisconnectedRunnable carrying the error code.
 */
package com.bririlin.jianzhidaren;

import com.easemob.EMConnectionListener;

/**
 * 连接状态变更监听
 *
 */
class ConnectionStateListener implements EMConnectionListener
{
    final MainActivity activity;

    ConnectionStateListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onConnected()
    {
        activity.runOnUiThread(new ConnectedRunnable(this));
    }

    public void onDisconnected(int error)
    {
        activity.runOnUiThread(new DisconnectedRunnable(this, error));
    }
}
