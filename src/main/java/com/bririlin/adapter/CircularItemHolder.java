/*
 * Holder for a row with a circular avatar, four images, a name and two further text views.
 */
package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bririlin.http.image.CircularImage;

public class CircularItemHolder {
	public CircularImage avatar;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	TextView nameText;
	TextView text1;
	TextView text2;

}
