/*
 * Page-change listener for the activity's intro ViewPager: it shows the start button only while
 * the page at index 3 is selected, and when scrolling settles on the last page it sets that same
 * page as current again.
 */
package com.bririlin.jianzhidaren;

import android.support.v4.view.ViewPager;
import android.view.View;

class NewHandPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final NewHandActivity activity;

  NewHandPageChangeListener(NewHandActivity paramNewHandActivity)
  {
    this.activity = paramNewHandActivity;
  }

  public void onPageScrollStateChanged(int paramInt)
  {
    switch (paramInt)
    {
    default:
      return;
    // 0 is ViewPager's idle scroll state, reached once a swipe has fully settled.
    case 0:
      if (this.activity.viewPager.getCurrentItem() == this.activity.viewPager.getAdapter().getCount() - 1)
      {
        this.activity.viewPager.setCurrentItem(this.activity.viewPager.getCurrentItem());
        return;
      }
      break;
    }
  }

  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  public void onPageSelected(int paramInt)
  {
    // Index 3 is the fourth page, so with four images the button shows only on the last one and is
    // hidden on every other.
    if (paramInt == 3)
    {
      this.activity.startButton.setVisibility(View.VISIBLE);
      return;
    }
    this.activity.startButton.setVisibility(View.GONE);
  }
}
