/*
 * Holder for a row with a public circular avatar, an image and four text views.
 */
package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bririlin.http.image.CircularImage;

public class UserCardHolder {
	public CircularImage avatar;
	ImageView image;
	TextView nameText;
	TextView subtitle;
	TextView time;
	TextView status;

}
