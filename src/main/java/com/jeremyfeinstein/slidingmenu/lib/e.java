/*
 * Forwards position 0 to the SlidingMenu's mOpenListener and position 1 to its mCloseListener,
 * skipping a null listener; the three-argument a does nothing.
 */
package com.jeremyfeinstein.slidingmenu.lib;

class e implements c_2 {

    final SlidingMenu a;

    e(SlidingMenu slidingMenu) {
        this.a = slidingMenu;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void a(int position) {
        if (position == 0 && a.mOpenListener != null) {
            a.mOpenListener.a();
        } else if (position == 1 && a.mCloseListener != null) {
            a.mCloseListener.a();
        }
    }
}
