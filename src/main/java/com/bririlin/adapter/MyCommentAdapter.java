/*
 * Binds each Comment to a recycled row, filling all four text slots of a FourTextItemHolder with
 * name, content, score and post time.
 */
package com.bririlin.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallano.model.Comment;

import java.util.List;

/**
 * Rows of the comments on the user's resume: who, what, the score and when.
 */
public class MyCommentAdapter extends BaseAdapter {
	private final Context context;
	private final List<Comment> list;

	public MyCommentAdapter(Context context, List<Comment> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FourTextItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_comment, parent, false);
			// Holder lookups run only when a row is inflated; recycled rows reuse the tagged
			// holder.
			holder = new FourTextItemHolder();
			holder.text1 = (TextView) convertView.findViewById(R.id.comment_name);
			holder.text2 = (TextView) convertView.findViewById(R.id.comment_content);
			holder.text3 = (TextView) convertView.findViewById(R.id.comment_point);
			holder.text4 = (TextView) convertView.findViewById(R.id.comment_time);
			convertView.setTag(holder);
		} else {
			holder = (FourTextItemHolder) convertView.getTag();
		}
		Comment item = list.get(position);
		holder.text1.setText(item.getName());
		holder.text2.setText(item.getContent());
		// The score is followed by a fixed suffix character, so a point of 4 shows "4" and then
		// that character.
		holder.text3.setText(item.getPoint() + "\u5206");
		// The post time is shown exactly as the model returns it, with no formatting here.
		holder.text4.setText(item.getPost_time());
		return convertView;
	}
}
