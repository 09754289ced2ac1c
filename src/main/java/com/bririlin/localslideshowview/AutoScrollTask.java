/*
 * Advances the slideshow one page per run: while holding the ViewPager's lock it bumps the view's
 * currentItem, wrapping past the last image, then sends an empty message to the view's handler.
 */
package com.bririlin.localslideshowview;

/**
 * 执行轮播图切换任务的任务
 *
 */
class AutoScrollTask implements Runnable {

    final LocalSlideShowView slideShowView;

    AutoScrollTask(LocalSlideShowView currentSlideShowView) {
        slideShowView = currentSlideShowView;
    }

    public void run() {
        synchronized (slideShowView.mViewPager) {
            // With three images, 2 becomes (2 + 1) % 3 = 0, so the show loops back to the first;
            // an empty imageViewsList makes this modulo throw ArithmeticException.
            slideShowView.currentItem = (slideShowView.currentItem + 1) % slideShowView.imageViewsList.size();
            slideShowView.handler.obtainMessage().sendToTarget();
        }
    }

}
