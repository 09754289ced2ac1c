package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one record row, with three icon slots.
 */
class RecordViewHolder {
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	TextView timeView;
	TextView countView;
	ImageView firstIcon;
	ImageView secondIcon;
	ImageView thirdIcon;
}
