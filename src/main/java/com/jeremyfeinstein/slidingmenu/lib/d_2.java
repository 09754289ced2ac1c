/*
 * Gives both c_2 methods empty bodies so subclasses override only what they need.
 */
package com.jeremyfeinstein.slidingmenu.lib;

public class d_2 implements c_2 {

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void a(int position) {

    }

}
