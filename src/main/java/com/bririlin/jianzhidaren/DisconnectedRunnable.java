/*
 * Reacts on the UI thread to a lost chat connection, using the error code passed from
 * ConnectionStateListener.
 */
package com.bririlin.jianzhidaren;

import android.view.Gravity;
import android.widget.Toast;

import com.easemob.util.NetUtils;

class DisconnectedRunnable implements Runnable
{
    final ConnectionStateListener connectionListener;

    private final int errorCode;

    DisconnectedRunnable(ConnectionStateListener cl, int error)
    {
        connectionListener = cl;
        errorCode = error;
    }

    public void run()
    {
        // -1023 opens the conflict dialog and -1014 the account removed dialog; the branches are
        // exclusive, so a code gets at most one reaction.
        if (errorCode == -1023)
        {
            connectionListener.activity.showConflictDialog();
        }
        else if (errorCode == -1014)
        {
            connectionListener.activity.showAccountRemovedDialog();
        }
        else if (!connectionListener.activity.preferences.getString("userId", "").equals("") && !NetUtils
                .hasNetwork(connectionListener.activity))
        {
            // For other codes, the toast shows only when a userId is saved in preferences and the
            // device has no network.
            Toast toast = Toast.makeText(connectionListener.activity, "当前网络不可用，请检查网络设置", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
