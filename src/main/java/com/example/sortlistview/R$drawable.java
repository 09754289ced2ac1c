/*
 * Holds fixed int constants, one per drawable name, covering back icons, search bar states, a
 * progress cancel button, a toast background and the sidebar background; nothing here computes or
 * changes them.
 */
package com.example.sortlistview;

public final class R$drawable {
	
    public static final int back_icon_active = 0x7f020084;
    public static final int back_icon_nomal = 0x7f020085;
    public static final int backselect = 0x7f020086;
    public static final int emotionstore_progresscancelbtn = 0x7f020213;
    public static final int ic_citylist_gps = 0x7f020268;
    public static final int ic_launcher = 0x7f020269;
    public static final int nav_btn_back = 0x7f020346;
    /**
     * The three search_bar_edit constants take consecutive values in normal, pressed, selector
     * order.
     */
    public static final int search_bar_edit_normal = 0x7f020413;
    public static final int search_bar_edit_pressed = 0x7f020414;
    public static final int search_bar_edit_selector = 0x7f020415;
    public static final int search_bar_icon_normal = 0x7f020416;
    public static final int search_select_city_normal = 0x7f02041f;
    public static final int show_head_toast_bg = 0x7f020433;
    public static final int sidebar_background = 0x7f020437;
}
