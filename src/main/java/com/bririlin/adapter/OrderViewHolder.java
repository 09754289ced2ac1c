package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

 /**
  * Holds the views of one job row, with five icons.
  */
 class OrderViewHolder {
		TextView typeView;
		TextView titleView;
		TextView placeView;
		TextView timeView;
		TextView salaryView;
		ImageView typeIcon;
		ImageView guaranteeIcon;
		ImageView superIcon;
		ImageView summerIcon;
		ImageView hurryIcon;
}
