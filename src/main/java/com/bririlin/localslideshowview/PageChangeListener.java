/*
 * Reacts to ViewPager scroll events for a LocalSlideShowView. It tracks scroll states in
 * userScrolling to decide whether to re-select the first or last page once scrolling stops. On
 * each page selection it maps the position to an image index and passes that to
 * setImageBackground.
 */
package com.bririlin.localslideshowview;

import android.support.v4.view.ViewPager;

/**
 * 监听器，负责监听图片滑动时底部指示器背景图片切换
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Cleared by state 1 (ViewPager.SCROLL_STATE_DRAGGING) and set by state 2
     * (SCROLL_STATE_SETTLING), so the idle branch re-selects a page only when no settle followed
     * the last drag.
     */
    boolean userScrolling = false;

    final LocalSlideShowView slideShowView;

    PageChangeListener(LocalSlideShowView currentSlideShowView) {
        slideShowView = currentSlideShowView;
    }

    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // 滑动状态
            case 1:
                userScrolling = false;
                break;

            // 滑动结束，即切换完毕或者加载完毕
            case 0:
                //当前为最后一张，重新定位到当前页
                if (slideShowView.mViewPager.getCurrentItem() == slideShowView.mViewPager.getAdapter().getCount() - 1 && !userScrolling) {
                    slideShowView.mViewPager.setCurrentItem(slideShowView.mViewPager.getCurrentItem());
                }
                //当前为第一张，重新定位到第一张
                else if (slideShowView.mViewPager.getCurrentItem() == 0 && !userScrolling) {
                    slideShowView.mViewPager.setCurrentItem(0);
                }
                break;

            //正在自动归位
            case 2:
                userScrolling = true;
                break;
            default:
                break;
        }
    }

    public void onPageScrolled(int position, float arg1, int arg2) {
    }

    public void onPageSelected(int position) {
        // The modulo turns a pager position into an image index, e.g. with 4 images position 5
        // gives 1.
        slideShowView.setImageBackground(position % slideShowView.imageUris.size());
    }

}
