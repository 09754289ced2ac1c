package com.jeremyfeinstein.slidingmenu.lib;

/**
 * Page listener of CustomViewAbove: told while the content slides and when it settles on a page
 * (0 left menu, 1 content, 2 right menu).
 */
public interface c_2 {

	/**
	 * Position is 0 while the left menu is partly shown, else 1. The offset is counted from that
	 * page.
	 */
	public void a(int position, float positionOffset, int positionOffsetPixels);

	/**
	 * Called when the page changes. A smooth move calls it after its slide ends.
	 */
	public void a(int position);
}
