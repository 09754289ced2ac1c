/*
 * Binds each IntroItem's title to a one-text row, reusing the NoviceGuidelineHolder stored on
 * recycled views.
 */
package com.bririlin.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bririlin.model2.IntroItem;

import java.util.List;

/**
 * Rows of the novice guide: one title each.
 */
public class NoviceGuidelineAdapter extends BaseAdapter {
	private final Context context;
	private final List<IntroItem> list;

	public NoviceGuidelineAdapter(Context context, List<IntroItem> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, but getItem would still fail on it.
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
		NoviceGuidelineHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_novice_guideline, parent, false);
			// The holder is built with the adapter, and only its text view is filled.
			holder = new NoviceGuidelineHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.guideline_title);
			convertView.setTag(holder);
		} else {
			holder = (NoviceGuidelineHolder) convertView.getTag();
		}
		// The title is set on every bind, so a recycled row never keeps an old title.
		holder.text.setText(list.get(position).getTitle());
		return convertView;
	}
}
