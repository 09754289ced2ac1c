/*
 * Holder for a row with two images and five text views.
 */
package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ExtendedItemHolder {
	ImageView image1;
	TextView text1;
	TextView text2;

	TextView text3;
	TextView text4;
	TextView text5;
	ImageView image2;
}
