/*
 * Turns the children of a CustomViewAbove's mViewBehind on or off whenever a position is passed to
 * a.
 */
package com.jeremyfeinstein.slidingmenu.lib;

class b_2 extends d_2 {

    final CustomViewAbove a;

    b_2(CustomViewAbove customViewAbove) {
        super();
        this.a = customViewAbove;
    }

    @Override
    public void a(int position) {
        if (a.mViewBehind != null) {
            // For example, a(1) disables the children, a(0) or a(2) enables them, and any other
            // value or a null mViewBehind changes nothing.
            switch (position) {
                case 0:
                case 2:
                    a.mViewBehind.setChildrenEnabled(true);
                    break;
                case 1:
                    a.mViewBehind.setChildrenEnabled(false);
                    break;
            }
        }
    }
}
