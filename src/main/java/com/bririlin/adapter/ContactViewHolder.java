/*
 * Holds the avatar and title views of one AddContactAdapter row, together with that adapter.
 */
package com.bririlin.adapter;

import android.widget.TextView;

import com.rallano.view.RoundImageView;

class ContactViewHolder {
	final AddContactAdapter adapter; 
	RoundImageView avatar;
	TextView title;
	
	ContactViewHolder(AddContactAdapter adapter) {
      this.adapter = adapter;
	}
}
