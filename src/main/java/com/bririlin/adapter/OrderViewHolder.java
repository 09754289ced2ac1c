package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

 /**
  * Holds the views of one order row, with five icon slots.
  */
 class OrderViewHolder {
		TextView titleView;
		TextView subtitleView;
		TextView priceView;
		TextView timeView;
		TextView countView;
		ImageView firstIcon;
		ImageView secondIcon;
		ImageView thirdIcon;
		ImageView fourthIcon;
		ImageView fifthIcon;
}
