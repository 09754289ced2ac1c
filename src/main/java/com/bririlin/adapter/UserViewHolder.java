/*
 * Holds one user row's circular avatar and its name, content and time text views.
 */
package com.bririlin.adapter;

import android.widget.TextView;

import com.bririlin.http.image.CircularImage;

class UserViewHolder {
		CircularImage avatarView; //头像
		TextView nameView;
		TextView contentView;
		TextView timeView;
}
