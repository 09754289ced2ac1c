/*
 * View holder for ProtectHelpAdapter rows that caches the row's title TextView.
 */
package com.albefen.protect;

import android.widget.TextView;

class ItemViewHolder {
	
	final ProtectHelpAdapter owner;

	ItemViewHolder(ProtectHelpAdapter paramHelpAdapter)
	{
		this.owner = paramHelpAdapter;
	}
	TextView title;
}
