/*
 * Applies one layer type, fixed at construction, to a SlidingMenu's content and menu views, and to
 * its secondary menu when that is not null, first logging whether the type is hardware.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.util.Log;
import android.view.View;

class f implements Runnable {

    private final int b;
    final SlidingMenu a;

    f(SlidingMenu menu, int layerType) {
        this.a = menu;
        this.b = layerType;
    }

    @Override
    public void run() {
        Log.v("SlidingMenu", "changing layerType. hardware? " + (b == View.LAYER_TYPE_HARDWARE));
        a.getContent().setLayerType(b, null);
        a.getMenu().setLayerType(b, null);
        if (a.getSecondaryMenu() != null) {
            a.getSecondaryMenu().setLayerType(b, null);
        }
    }
}
