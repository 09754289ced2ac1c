/*
 * PagerAdapter that serves the activity's imageViews list as pages: each position maps to the view
 * at that index, which is added to the pager when instantiated and removed when destroyed, and the
 * view itself serves as the page key.
 */
package com.bririlin.jianzhidaren;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class NewHandPagerAdapter extends PagerAdapter
{
  final NewHandActivity activity;

  NewHandPagerAdapter(NewHandActivity paramNewHandActivity)
  {
    this.activity = paramNewHandActivity;
  }

  public void destroyItem(View paramView, int paramInt, Object paramObject)
  {
    ((ViewPager)paramView).removeView((View)this.activity.imageViews.get(paramInt));
  }

  public void finishUpdate(View paramView)
  {
  }

  public int getCount()
  {
    // The page count follows the list size, so the list must be filled before the pager asks for
    // pages.
    return this.activity.imageViews.size();
  }

  public Object instantiateItem(View paramView, int paramInt)
  {
    ((ViewPager)paramView).addView((View)this.activity.imageViews.get(paramInt));
    // The returned key is the page view itself, which is what lets isViewFromObject compare by
    // identity.
    return this.activity.imageViews.get(paramInt);
  }

  public boolean isViewFromObject(View paramView, Object paramObject)
  {
    return paramView == paramObject;
  }

  public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader)
  {
  }

  public Parcelable saveState()
  {
    // No state is saved, and restoreState ignores whatever it is given.
    return null;
  }

  public void startUpdate(View paramView)
  {
  }
}
