/*
 * Posted after a group invitation message is saved. It refreshes the message fragment when tab 0
 * is current and reruns GroupsActivity's onResume when that screen is on top.
 */
package com.bririlin.jianzhidaren;

import com.easemob.chatuidemo.activity.GroupsActivity;
import com.easemob.chatuidemo.utils.CommonUtils;

/**
 * UI 刷新
 *
 */
class GroupsRefreshTask implements Runnable
{
    final GroupChangeHandler groupChangeHandler;

    GroupsRefreshTask(GroupChangeHandler gch)
    {
        groupChangeHandler = gch;
    }

    public void run()
    {
        if (groupChangeHandler.activity.currentTab == 0)
        {
            groupChangeHandler.activity.msgFragment.refresh();
        }

        // The top activity is matched by its fully qualified class name.
        if (CommonUtils.getTopActivity(groupChangeHandler.activity).equals(GroupsActivity.class.getName()))
        {
            GroupsActivity.instance.onResume();
        }
    }
}
