/*
 * Holds three fixed int constants; menu_settings here differs in value from R$id's.
 */
package com.example.sortlistview;

public final class R$string {
	
    public static final int app_name = 0x7f0b000d;
    public static final int hello_world = 0x7f0b000e;
    public static final int menu_settings = 0x7f0b000f;
}
