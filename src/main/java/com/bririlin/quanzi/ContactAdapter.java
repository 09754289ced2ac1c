/*
 * Builds each contact row from a chat user. When the map of server contact records holds the
 * user's IM name, the row takes its name and avatar from that record; otherwise it shows the nick,
 * or the IM name when there is no nick. The map starts empty and is replaced through setContacts,
 * so rows drawn before then show only local names.
 */
package com.bririlin.quanzi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririlin.api.ApiUrls;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.ContactModel;
import com.easemob.chatuidemo.domain.User;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the contact list: avatar, the name the server knows (else the nick or id), and the
 * unread count of the friend requests entry.
 */
class ContactAdapter extends ArrayAdapter<User> {
	/**
	 * Keyed by IM username; empty until setContacts is called, so every lookup misses at first.
	 */
	private Map<String, ContactModel> contacts = new HashMap<String, ContactModel>();

	ContactAdapter(Context context, List<User> objects) {
		super(context, R.layout.row_contact, objects);
	}

	void setContacts(Map<String, ContactModel> contacts) {
		this.contacts = contacts;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is given; every field below is set again,
		// so a recycled row keeps nothing from its last user.
		if (convertView == null)
			convertView = View.inflate(getContext(), R.layout.row_contact, null);
		User user = getItem(position);
		ImageView avatarView = (ImageView) convertView.findViewById(R.id.avatar);
		TextView nameView = (TextView) convertView.findViewById(R.id.name);
		TextView unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);

		ContactModel contact = contacts.get(user.getUsername());
		// The default avatar is set first, so a recycled row never keeps the previous contact's
		// picture when no image path is present.
		avatarView.setImageResource(R.drawable.default_avatar_small);
		if (contact != null) {
			nameView.setText(contact.getName());
			if (contact.getAvatar() != null && !contact.getAvatar().equals(""))
				ImageLoader.getInstance().displayImage(ApiUrls.IMAGE_HOST + contact.getAvatar(),
						avatarView, AppUtil.getDefaultDisplayOptions());
		} else {
			// A null nick falls back to the IM username.
			nameView.setText(user.getNick() != null ? user.getNick() : user.getUsername());
		}
		int unread = user.getUnreadMsgCount();
		unreadView.setText(String.valueOf(unread));
		// A count of zero hides the badge instead of showing "0".
		unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
