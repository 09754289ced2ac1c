/*
 * Posted when the user is removed from a group. It runs the same two refreshes as the other group
 * tasks, but inside a try block.
 */
package com.bririlin.jianzhidaren;

import com.easemob.chatuidemo.activity.GroupsActivity;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.util.EMLog;

class GroupsRefreshSafeTask implements Runnable
{
    final GroupChangeHandler groupChangeHandler;

    GroupsRefreshSafeTask(GroupChangeHandler gch)
    {
        groupChangeHandler = gch;
    }

    public void run()
    {
        // Any exception, such as a null fragment or GroupsActivity instance, is logged under the
        // MainActivity tag instead of propagating on the UI thread.
        try
        {
            if (groupChangeHandler.activity.currentTab == 0)
            {
                groupChangeHandler.activity.msgFragment.refresh();
            }

            if (CommonUtils.getTopActivity(groupChangeHandler.activity).equals(GroupsActivity.class.getName()))
            {
                GroupsActivity.instance.onResume();
            }
        }
        catch (Exception e)
        {
            EMLog.e("MainActivity", "refresh exception " + e.getMessage());
        }
    }
}
