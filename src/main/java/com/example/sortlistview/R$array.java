/*
 * Holds one fixed int constant, date, and no other members.
 */
package com.example.sortlistview;

public final class R$array {
	
    public static final int date = 0x7f0d0000;
}
