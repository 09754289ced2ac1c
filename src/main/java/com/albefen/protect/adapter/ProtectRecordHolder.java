/*
 * Caches a row's title TextView and status ImageView, which are looked up once at inflation.
 */
package com.albefen.protect.adapter;

import android.widget.ImageView;
import android.widget.TextView;

//保单适配holder
class ProtectRecordHolder {		
		TextView titleView;
		ImageView iconView;
		
		final ProtectRecordAdapter adapter;
		
		ProtectRecordHolder(ProtectRecordAdapter adapter) {
			super();
			this.adapter = adapter;
		}				
	}
