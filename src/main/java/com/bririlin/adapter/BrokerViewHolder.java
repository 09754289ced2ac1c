/*
 * Holds the views of one BrokerAdapter2 row: avatar, rank, name, fan count, hire type and seven
 * icon slots, plus the owning adapter.
 */
package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rallano.view.RoundImageView;

class BrokerViewHolder {
		final BrokerAdapter2 adapter;
		RoundImageView avatarView; //头像
		TextView rankView; //排名
		TextView nameView; //名称
		TextView fansView; //粉丝
		TextView hireTypeView;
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
