/*
 * Holder that caches two text views of one list row.
 */
package com.bririlin.adapter;

import android.widget.TextView;

public class TwoTextHolder {
	TextView text1;

	TextView text2;
}
