/*
 * Holder for a row with a circular avatar, an image, a container and five text views; avatar is
 * public so it can be set from outside the package.
 */
package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririlin.http.image.CircularImage;

public class CircularAvatarItemHolder {
	public CircularImage avatar;
	ImageView image;
	LinearLayout container;
	TextView title;
	TextView subtitle;
	TextView time;
	TextView status;
	TextView count;
}
