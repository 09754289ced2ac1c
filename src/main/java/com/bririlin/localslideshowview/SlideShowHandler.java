/*
 * Applies slideshow page changes on the handler's thread: every message, whatever it carries,
 * moves the view's ViewPager to the view's currentItem, which the caller must set before sending.
 */
package com.bririlin.localslideshowview;

import android.os.Handler;
import android.os.Message;

/**
 * 处理轮播图信息的Handler
 *
 */
class SlideShowHandler extends Handler {

    final LocalSlideShowView slideShowView;

    SlideShowHandler(LocalSlideShowView currentSlideShowView) {
        slideShowView = currentSlideShowView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        slideShowView.mViewPager.setCurrentItem(slideShowView.currentItem);
    }
}
