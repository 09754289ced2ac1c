/*
 * Posted when a group is destroyed. On tab 0 it refreshes the message fragment, and if
 * GroupsActivity is the top activity it calls that screen's onResume again.
 */
package com.bririlin.jianzhidaren;

import com.easemob.chatuidemo.activity.GroupsActivity;
import com.easemob.chatuidemo.utils.CommonUtils;

class GroupDestroyedRefreshTask implements Runnable
{
    final GroupChangeHandler groupChangeHandler;

    GroupDestroyedRefreshTask(GroupChangeHandler gch)
    {
        groupChangeHandler = gch;
    }

    public void run()
    {
        if (groupChangeHandler.activity.currentTab == 0)
        {
            groupChangeHandler.activity.msgFragment.refresh();
        }

        if (CommonUtils.getTopActivity(groupChangeHandler.activity).equals(GroupsActivity.class.getName()))
        {
            // Reaches the screen through its static instance.
            GroupsActivity.instance.onResume();
        }
    }
}
