/*
 * Shows group members as rows of a round avatar and a name, reusing row views through a tagged
 * ViewHolder. A null entry in the list renders as the group_add drawable with an empty name, while
 * a null list makes the adapter report zero rows.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallano.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.api.ApiUrls;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.R;
import com.bririlin.model.GroupMember;

import java.util.List;

public class GroupDetailAdapter extends BaseAdapter
{
	/**
	 * Held by reference, not copied, so changes to the caller's list appear on the next redraw.
	 */
	private List<GroupMember>     members;
	private LayoutInflater  inflater;

	public GroupDetailAdapter(Context context, List<GroupMember> members)
	{
		super();
		this.members = members;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount ()
	{
		return members == null ? 0 : members.size();
	}

	@Override
	public GroupMember getItem (int position)
	{
		return members == null ? null : members.get(position);
	}

	@Override
	public long getItemId (int position)
	{
		// The position doubles as the id, so ids do not stay with a member when the list changes.
		return position;
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.group_detail_item, null);
			holder.face_icon_iv = (RoundImageView) convertView.findViewById(R.id.face_icon_iv);
			holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		GroupMember member = getItem(position);

		if (member != null)
		{
			// The avatar value is appended to the image host setting, so it must be a path relative to
			// that host.
			ImageLoader.getInstance().displayImage(new StringBuilder(ApiUrls.IMAGE_HOST).append(member.getAvatar()).toString(), holder.face_icon_iv, AppUtil.getDefaultDisplayOptions());
			holder.name_tv.setText(member.getName());
		}
		else
		{
			// Both fields are reset here because a recycled row may still show an earlier member's
			// image and name.
			holder.face_icon_iv.setImageResource(R.drawable.group_add);
			holder.name_tv.setText("");
		}

		return convertView;
	}

	class ViewHolder
	{
		RoundImageView face_icon_iv;
		TextView       name_tv;
	}
}
