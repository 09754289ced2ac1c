/*
 * Lists Roster entries and picks a row layout per item. Entries with a positive id show name and
 * title. The others show title, head count, confirmed count and a marker that appears when the two
 * counts match. Every getView call inflates a new row, so a view built for one layout is never
 * filled as the other.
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

public class RosterAdapter extends BaseAdapter {

	private List<Roster> rosters ;
	private Context context ;
	private   PlaceholderHolder holder ;
	public RosterAdapter(Context context ,List<Roster> rosters) {
		
		this.rosters = rosters ;
		this.context = context ;
		
	}
	@Override
	public int getCount() {
		// A null list counts as empty; getItem and getView index the list directly, so they are
		// only reached for positions below a positive count.
		return rosters == null ? 0 : rosters.size();
	}

	@Override
	public Object getItem(int position) {
		return rosters.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Rows with an id show the title layout, the others the count summary layout
		if( rosters.get(position).getId() > 0 ) {
			   convertView = inflater.inflate( R.layout.roster_list_title_item , null) ;
			   TextView nameText = (TextView)convertView.findViewById(R.id.toptext);
			   TextView titleText = (TextView)convertView.findViewById(R.id.righthead_text);
			
			titleText.setText(rosters.get(position).getTitle());
			
			nameText.setText(rosters.get(position).getName());
			
		}else{
			   convertView = inflater.inflate(R.layout.roster_list_item, null); 
			   TextView titleText = (TextView)convertView.findViewById(R.id.roster_title);
			   TextView headCountText = (TextView)convertView.findViewById(R.id.roster_head_count);
			   TextView confirmCountText = (TextView)convertView.findViewById(R.id.roster_confirm_count);
			titleText.setText(rosters.get(position).getTitle());
			TextView txt = (TextView)convertView.findViewById(R.id.roster_confirmed);
			// The marker is shown only when the counts are equal, e.g. head 5 and confirmed 5
			// shows it, head 5 and confirmed 3 hides it.
			if(rosters.get(position).getHead_count() == rosters.get(position).getConfirmed_count() ) {
				txt.setVisibility(txt.VISIBLE);
			}else{
				txt.setVisibility(txt.GONE);
			}
			// Counts are ints, so +"" turns them into text; passing an int to setText would be
			// taken as a string resource id.
			headCountText.setText(rosters.get(position).getHead_count()+"");
			confirmCountText.setText(rosters.get(position).getConfirmed_count()+"");
			
		}
		
		return convertView;
	}

}
