/*
 * Holds two fixed int constants, city_list and item, with no other members.
 */
package com.example.sortlistview;

public final class R$layout {
	
    public static final int city_list = 0x7f03009d;
    public static final int item = 0x7f0300f1;
}
