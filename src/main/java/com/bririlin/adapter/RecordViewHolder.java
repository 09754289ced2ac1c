package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one job row, with three icons.
 */
class RecordViewHolder {
	TextView typeView;
	TextView titleView;
	TextView placeView;
	TextView timeView;
	TextView salaryView;
	ImageView guaranteeIcon;
	ImageView superIcon;
	ImageView summerIcon;
}
