/*
 * Lists RosterCancel entries in the title-row layout, with each entry's name in the top text and
 * its title in the right-hand text. Rows are recycled: the first inflation stores a TwoTextHolder
 * in the view's tag, and later calls read it back. Both texts are set on every call, so no value
 * from the row's previous position remains.
 */
package com.bririlin.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bririlin.model.RosterCancel;

import java.util.List;

public class RosterCalcelAdapter extends BaseAdapter {
  private Context context ;
  private List<RosterCancel>  rosters ;
  private TwoTextHolder holder ;
	public RosterCalcelAdapter( Context context ,List<RosterCancel> rosters) {
		this.rosters = rosters ;
		this.context = context ;
	}
	@Override
	public int getCount() {
		// A null list reports zero rows, which keeps getItem and getView from being called on it.
		return rosters == null ? 0 :rosters.size();
	}

	@Override
	public Object getItem(int position) {
		return rosters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			holder = new TwoTextHolder() ;
			convertView = LayoutInflater.from(context).inflate(R.layout.roster_list_title_item , null) ;
			holder.text1 = (TextView)convertView.findViewById(R.id.toptext);
			holder.text2 = (TextView)convertView.findViewById(R.id.righthead_text);
			convertView.setTag(holder);
		}else{
			// Views handed back by the list were created by the branch above, so the tag holds a
			// TwoTextHolder.
			holder = (TwoTextHolder)convertView.getTag()  ;
		} 
		holder.text2.setText(rosters.get(position).getTitle());
		holder.text1.setText(rosters.get(position).getName());
		return convertView ;
	}

}
