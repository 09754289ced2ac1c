/*
 * Posted after contacts are added. It refreshes the message fragment when tab 0 is current and the
 * fragment exists.
 */
package com.bririlin.jianzhidaren;

import com.easemob.chat.EMChatManager;

/**
 * UI 刷新
 *
 */
class UnreadRefreshRunnable implements Runnable
{
    final ContactChangeListener contactListener;

    UnreadRefreshRunnable(ContactChangeListener cl)
    {
        contactListener = cl;
    }

    public void run()
    {
        EMChatManager.getInstance().getUnreadMsgsCount();

        if (contactListener.activity.currentTab == 0)
        {
            if (contactListener.activity.msgFragment != null)
            {
                contactListener.activity.msgFragment.refresh();
            }
        }
    }
}
