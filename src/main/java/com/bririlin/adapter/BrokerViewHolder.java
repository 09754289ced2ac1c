package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rallano.view.RoundImageView;

/**
 * Holds the views of one broker row so they are not looked up again.
 */
class BrokerViewHolder {
		final BrokerAdapter2 adapter;
		RoundImageView avatarView; //头像
		TextView nameView; //名称
		TextView dateView; //时间
		TextView contentView; //内容
		TextView countView;
		/**
		 * Seven separate icon slots, first to seventh.
		 */
		ImageView firstIcon;
		ImageView secondIcon;
		ImageView thirdIcon;
		ImageView fourthIcon;
		ImageView fifthIcon;
		ImageView sixthIcon;
		ImageView seventhIcon;
		
		BrokerViewHolder(BrokerAdapter2 adapter){
			this.adapter=adapter;
		}
}
