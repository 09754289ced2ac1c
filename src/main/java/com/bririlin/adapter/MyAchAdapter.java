/*
 * Binds each AchievementItem to a recycled row through a FourTextItemHolder, using only the first
 * three of its text slots.
 */
package com.bririlin.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallano.model.AchievementItem;

import java.util.List;

/**
 * Rows of the achievement list: what was earned, how much, and when.
 */
public class MyAchAdapter extends BaseAdapter {
	private final Context context;
	private final List<AchievementItem> list;

	public MyAchAdapter(Context context, List<AchievementItem> list) {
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
			// Holder lookups happen only on inflation; recycled views take their holder from the
			// tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_achieve, parent, false);
			// text4 stays null here, and nothing in this adapter reads it.
			holder = new FourTextItemHolder();
			holder.text1 = (TextView) convertView.findViewById(R.id.achieve_title);
			holder.text2 = (TextView) convertView.findViewById(R.id.achieve_money);
			holder.text3 = (TextView) convertView.findViewById(R.id.achieve_time);
			convertView.setTag(holder);
		} else {
			holder = (FourTextItemHolder) convertView.getTag();
		}
		AchievementItem item = list.get(position);
		holder.text1.setText(item.getTitle());
		// The money follows a fixed prefix character, so a value of 30 shows as that character and
		// then "30".
		holder.text2.setText("\uffe5" + item.getMoney());
		holder.text3.setText(item.getPost_time());
		return convertView;
	}
}
