/*
 * Feeds bank rows from two parallel arrays, names and icon resource ids, one position indexing
 * both; getView reuses recycled rows through the BankItemHolder kept in each row's tag.
 */
package com.dorvivia.carson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;

/** The banks of BankActivity: each one's icon and name. */
public class BankAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * names sets the row count, so icons needs at least as many entries for getView's
	 * icons[position].
	 */
	private final String[] names;
	private final int[] icons;

	public BankAdapter(Context context, String[] names, int[] icons) {
		this.context = context;
		this.names = names;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankItemHolder holder;
		// Only a row not handed back for reuse is inflated, and its two child views are looked up
		// once, there.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.carson_bank_item, null);
			holder = new BankItemHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.bank_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.bankcardname);
			convertView.setTag(holder);
		} else {
			holder = (BankItemHolder) convertView.getTag();
		}
		holder.imageView.setImageResource(icons[position]);
		holder.nameView.setText(names[position]);
		return convertView;
	}
}
