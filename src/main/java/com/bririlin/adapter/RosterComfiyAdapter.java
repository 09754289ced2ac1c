/*
 * Lists RosterComfiy entries in the roster-count layout with title, head count, confirmed count
 * and a confirmed marker. Row views are recycled through a FourTextItemHolder kept in the view
 * tag, which saves the findViewById lookups on reuse.
 */
package com.bririlin.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bririlin.model.RosterComfiy;

import java.util.List;

public class RosterComfiyAdapter extends BaseAdapter {
	private List<RosterComfiy> list ; 
	private Context context ; 
	private FourTextItemHolder holder ;
	public RosterComfiyAdapter (Context context , List<RosterComfiy> list ) {
		this.list = list ;
		this.context = context ;
	}
	@Override
	public int getCount() {
		// A null list reports no rows, so the list indexing below is not reached.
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
		if(convertView == null) {
			holder = new FourTextItemHolder() ;
			convertView = LayoutInflater.from(context).inflate(R.layout.roster_list_item, null) ;
			holder.text1 = (TextView)convertView.findViewById(R.id.roster_title);
			holder.text2 = (TextView)convertView.findViewById(R.id.roster_confirmed);
			holder.text3 = (TextView)convertView.findViewById(R.id.roster_head_count);
			holder.text4 = (TextView)convertView.findViewById(R.id.roster_confirm_count);
			convertView.setTag(holder);
		}
		else{
		  holder = (FourTextItemHolder)convertView.getTag()  ;
		}
		holder.text1.setText(list.get(position).getTitle());
		// This looks up the same roster_confirmed view that holder.text2 already holds; visibility
		// is set on every call because a recycled row keeps its previous item's state.
		TextView txt = (TextView)convertView.findViewById(R.id.roster_confirmed);
		// Equal counts show the marker, e.g. 4 and 4; 4 and 2 hides it.
		if(list.get(position).getHead_count() == list.get(position).getConfirmed_count() ) {
			txt.setVisibility(txt.VISIBLE);
		}else{
			txt.setVisibility(txt.GONE);
		}
		// Counts are ints, so +"" converts them; an int passed to setText would be read as a
		// string resource id.
		holder.text3.setText(list.get(position).getHead_count()+"");
		holder.text4.setText(list.get(position).getConfirmed_count()+"");
		return convertView;
	}

}
