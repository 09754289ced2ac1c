/*
 * Maps the three main pages to view ids and back.
 */
package com.bririlin.jianzhidaren;

/**
 * 需要使用ViewPager显示的main页
 *
 */
public enum MainPagerTab
{
    /**
     * 消息项
     */
    MSG(R.id.msg),
    /**
     * 分享项
     */
    SHARE(R.id.check),
    /**
     * 我的项
     */
    MY(R.id.settings);

    private int resId;

    private MainPagerTab(int resId)
    {
        this.resId = resId;
    }

    public int getResId()
    {
        return resId;
    }

    /**
     * Compares resId with each constant's id in declaration order; an id that matches none throws
     * a RuntimeException. For example, getPager(R.id.check) returns SHARE.
     */
    public static MainPagerTab getPager(int resId)
    {
        MainPagerTab pager;

        if (resId == MSG.getResId())
        {
            pager = MSG;
        }
        else if (resId == SHARE.getResId())
        {
            pager = SHARE;
        }
        else if (resId == MY.getResId())
        {
            pager = MY;
        }
        else
        {
            throw new RuntimeException("not has redId (" + resId + ") pager.");
        }

        return pager;
    }
}
