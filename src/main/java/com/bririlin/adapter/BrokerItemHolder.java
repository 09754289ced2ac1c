/*
 * Caches the views of one broker row together with a reference to its adapter; the fields are
 * filled by the code that creates it.
 */
package com.bririlin.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class BrokerItemHolder {
	final BrokerAdapter adapter;

	BrokerItemHolder(BrokerAdapter brokerAdapter) {
		adapter = brokerAdapter;
	}

	TextView nameText;
    TextView dateText;
    TextView amountText;
    TextView statusText;
    TextView remarkText;
    
    ImageView icon;
    ImageView avatar;
    ImageView image;
	LinearLayout container;
}
