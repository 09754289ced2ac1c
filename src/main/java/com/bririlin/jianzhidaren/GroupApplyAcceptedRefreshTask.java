/*
 * Posted after a group application is accepted. It refreshes the message fragment on tab 0 and
 * calls onResume on GroupsActivity when that screen is the top activity.
 */
package com.bririlin.jianzhidaren;

import com.easemob.chatuidemo.activity.GroupsActivity;
import com.easemob.chatuidemo.utils.CommonUtils;

class GroupApplyAcceptedRefreshTask implements Runnable
{
    final GroupChangeHandler groupChangeHandler;

    GroupApplyAcceptedRefreshTask(GroupChangeHandler gch)
    {
        groupChangeHandler = gch;
    }

    public void run()
    {
        if (groupChangeHandler.activity.currentTab == 0)
        {
            // Assumes msgFragment is set whenever tab 0 is current.
            groupChangeHandler.activity.msgFragment.refresh();
        }

        if (CommonUtils.getTopActivity(groupChangeHandler.activity).equals(GroupsActivity.class.getName()))
        {
            GroupsActivity.instance.onResume();
        }
    }
}
