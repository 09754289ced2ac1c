/*
 * Holds the pay, title, address and time views of one GoldHelperAdapter row, plus the owning
 * adapter.
 */
package com.bririlin.adapter;

import android.widget.TextView;

class GoldViewHolder {
		final GoldHelperAdapter adapter;
		TextView payView; // 薪资
		TextView titleView; //标题
		TextView addressView; //地址
		TextView timeView; //时间
		GoldViewHolder(GoldHelperAdapter adapter){
			this.adapter=adapter;
		}
}
