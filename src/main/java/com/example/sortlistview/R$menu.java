/*
 * Holds a single fixed int constant, activity_main, and nothing else.
 */
package com.example.sortlistview;

public final class R$menu {
	
    public static final int activity_main = 0x7f0e0000;
}
