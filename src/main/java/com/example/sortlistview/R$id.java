/*
 * Holds fixed int id constants, one per name, including back, filter_edit, country_lvcountry,
 * sidrbar, title and nine hot entries; nothing here computes or changes them.
 */
package com.example.sortlistview;

public final class R$id {
	
    public static final int back = 0x7f0a031d;
    public static final int catalog = 0x7f0a0498;
    public static final int country_lvcountry = 0x7f0a0329;
    public static final int dialog = 0x7f0a0025;
    public static final int dingweicity = 0x7f0a031f;
    public static final int filter_edit = 0x7f0a031e;
    /**
     * hot1 through hot9 take consecutive values in name order, directly after dingweicity and just
     * before country_lvcountry.
     */
    public static final int hot1 = 0x7f0a0320;
    public static final int hot2 = 0x7f0a0321;
    public static final int hot3 = 0x7f0a0322;
    public static final int hot4 = 0x7f0a0323;
    public static final int hot5 = 0x7f0a0324;
    public static final int hot6 = 0x7f0a0325;
    public static final int hot7 = 0x7f0a0326;
    public static final int hot8 = 0x7f0a0327;
    public static final int hot9 = 0x7f0a0328;
    public static final int menu_settings = 0x7f0a067f;
    public static final int sidrbar = 0x7f0a032a;
    public static final int title = 0x7f0a000a;
}
