/*
 * Groups the views of one list row, six layouts plus images, texts and a divider, with the adapter
 * given at construction; it has no logic, and every view field stays null until something outside
 * assigns it.
 */
package com.bririlin.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SquareHomeHolder {
	final SquareHomeNewAdapter adapter;

	SquareHomeHolder(SquareHomeNewAdapter adapter) {
		this.adapter = adapter;
	}

	RelativeLayout layoutA;
	RelativeLayout layoutB;
	RelativeLayout layoutC;
	RelativeLayout layoutD;
	RelativeLayout layoutE;
	RelativeLayout layoutF;

	ImageView avatarImage;
	TextView titleText;

	TextView countText;
	TextView timeText;

	ImageView coverImage;

	View divider;

	TextView statusText;

	TextView priceText;

}
