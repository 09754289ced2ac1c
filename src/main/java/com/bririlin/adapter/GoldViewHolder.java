package com.bririlin.adapter;

import android.widget.TextView;

/**
 * Holds the views of one gold list row.
 */
class GoldViewHolder {
		final GoldHelperAdapter adapter;
		TextView titleView; // 标题
		TextView dateView; //时间
		TextView priceView; //价格
		TextView countView; //数量
		GoldViewHolder(GoldHelperAdapter adapter){
			this.adapter=adapter;
		}
}
