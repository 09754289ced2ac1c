/*
 * Feeds HelpItem titles to a list view. A row layout is inflated only when no recycled view is
 * passed in, and a holder kept in the view's tag reuses its title TextView. Item ids are just
 * positions.
 */
package com.albefen.protect;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

//帮助适配
class ProtectHelpAdapter extends BaseAdapter {
	private List<HelpItem> items;
	private LayoutInflater inflater;
	final ProtectHelpActivity activity;
	
	/**
	 * The list is raw, but getView reads each element through the HelpItem-typed field, so it must
	 * hold only HelpItem objects.
	 */
	ProtectHelpAdapter(ProtectHelpActivity activity, Context context, List items) {
		super();
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(context);		
	}

	public int getCount()
	{
		return this.items.size();
	}

	public Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	public long getItemId(int paramInt)
	{
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ItemViewHolder holder;
		if (paramView == null)
		{
			// A null parent means the row's layout params come from the list when it adds the row,
			// not from the layout file.
			paramView = inflater.inflate(R.layout.protect_help_item, null);
			holder = new ItemViewHolder(this);
			holder.title = (TextView)paramView.findViewById(R.id.txt_title);
			paramView.setTag(holder);
		}else{
			holder = (ItemViewHolder) paramView.getTag();
		}
		// Runs for new and recycled rows alike, so a reused row always has its old title replaced.
		holder.title.setText(this.items.get(paramInt).title);
		return paramView;
	}
}
