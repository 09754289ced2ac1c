/*
 * Binds a list of ContactUser entries to list rows, each showing a round avatar and the user's
 * name. getCount and getItem treat a null list as empty. getView reuses recycled rows through a
 * holder kept in the view tag, then either loads the avatar asynchronously from the image host or
 * shows a built-in default picture.
 */
package com.bririlin.adapter;

import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallano.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.helper.AppUtil;
import com.bririlin.model.ContactUser;

import java.util.List;

public class AddContactAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ContactUser> users;

	public AddContactAdapter(Context context, List<ContactUser> users) {
		this.users = users;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return users == null ? 0 : users.size();
	}

	@Override
	public ContactUser getItem(int position) {
		return users == null ? null : users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder mHolder = null;
		// Only a fresh row is inflated and searched with findViewById; a recycled convertView
		// already carries its holder as its tag.
		if (convertView == null) {
			mHolder = new ContactViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_add_contact_item, null);
							
			mHolder.avatar = (RoundImageView) convertView.findViewById(R.id.addContact_item_img);
			mHolder.title = (TextView) convertView.findViewById(R.id.addContact_item_content);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ContactViewHolder) convertView.getTag();
		}

		ContactUser user = getItem(position);
		if (user != null) {			
			// A null or empty avatar path sets the default drawable explicitly, which also
			// replaces any picture a recycled row still shows.
			if(user.getAvatar() != null && !user.getAvatar().equals("")){
				ImageLoader.getInstance().displayImage(
						ApiUrls.IMAGE_HOST + user.getAvatar(),
						mHolder.avatar, AppUtil.getDefaultDisplayOptions());
			}else{
				mHolder.avatar.setImageResource(R.drawable.head_boy);
			}
			mHolder.title.setText(user.getName());			
		}
		return convertView;
	}	

	
	
}
