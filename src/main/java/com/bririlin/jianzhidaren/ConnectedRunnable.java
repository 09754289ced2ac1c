/*
 * Runnable that onConnected posts to the UI thread; it keeps the listener that created it.
 */
package com.bririlin.jianzhidaren;

class ConnectedRunnable implements Runnable
{
    final ConnectionStateListener connectionListener;

    ConnectedRunnable(ConnectionStateListener cl)
    {
        connectionListener = cl;
    }

    public void run()
    {
    }
}
