/*
 * Binds each Roster to a recycled row of three texts: its name, its title, and a count of
 * confirmed people over head count.
 */
package com.bririlin.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bririlin.model.Roster;

import java.util.List;

/**
 * Sign-in (签到) list: per roster its person, job and how many of the heads have signed in.
 */
public class QianDaoListAdapter1 extends BaseAdapter {
	private Context context;
	private List<Roster> list;

	public QianDaoListAdapter1(Context context, List<Roster> list) {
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
		QianDaoHolder1 holder;
		if (convertView == null) {
			// Lookups run only on inflation; later binds reuse the holder from the tag.
			holder = new QianDaoHolder1(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_qiandao1, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.qiandao_item_name);
			holder.dateText = (TextView) convertView.findViewById(R.id.qiandao_item_date);
			holder.countText = (TextView) convertView.findViewById(R.id.qiandao_item_count);
			convertView.setTag(holder);
		} else {
			holder = (QianDaoHolder1) convertView.getTag();
		}
		Roster roster = list.get(position);
		holder.nameText.setText(roster.getName());
		// dateText shows the roster's title, not a date.
		holder.dateText.setText(roster.getTitle());
		// Confirmed 3 of head count 10 shows "3/10". The numbers are joined unchanged, so a
		// confirmed count above the head count is shown as it is.
		holder.countText.setText(roster.getConfirmed_count() + "/" + roster.getHead_count());
		return convertView;
	}
}
