/*
 * Caches a row's two TextViews so recycled rows skip findViewById.
 */
package com.albefen.protect.adapter;

import android.widget.TextView;

//活动保单适配holder
class ActivityProtectHolder {		
		TextView titleView;			
		TextView percentView;

		final ActivityProtectAdapter adapter;
		
		ActivityProtectHolder(ActivityProtectAdapter adapter) {
			super();
			this.adapter = adapter;
		}		
	}
