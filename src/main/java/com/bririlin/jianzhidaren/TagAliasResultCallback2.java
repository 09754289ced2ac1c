/*
 * Prints the result of setting the push alias and tags. Code 0 prints success, 6002 prints a
 * timeout message asking to retry after 60 seconds, and any other code prints a failure with its
 * value.
 */
package com.bririlin.jianzhidaren;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * 设置别名回调
 */
class TagAliasResultCallback2 implements TagAliasCallback
{
    final MainActivity activity;

    TagAliasResultCallback2(MainActivity activity)
    {
        this.activity = activity;
    }

    public void gotResult(int code, String alias, Set<String> tags)
    {
        String s;
        switch (code)
        {
            case 0:
                s = "Set tag and alias success";
                break;

            case 6002:
                s = "Failed to set alias and tags due to timeout. Try again after 60s.";
                break;

            default:
                s = "Failed with errorCode = " + code;
                break;
        }

        System.out.println(s);
    }
}
