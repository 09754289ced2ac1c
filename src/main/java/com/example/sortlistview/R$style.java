/*
 * Holds two fixed int constants, AppBaseTheme and AppTheme, nothing else.
 */
package com.example.sortlistview;

public final class R$style {
	
    public static final int AppBaseTheme = 0x7f0c008b;
    public static final int AppTheme = 0x7f0c008c;
}
