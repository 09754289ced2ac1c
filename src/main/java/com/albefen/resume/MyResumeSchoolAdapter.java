/*
 * Feeds a list of school names to a ListView, one cell_school row per name. It keeps the same list
 * object it is given, so the owner can change that list and call notifyDataSetChanged to refresh
 * the rows.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyResumeSchoolAdapter extends BaseAdapter{
	private ArrayList<String> list;
	private Context context;
	public MyResumeSchoolAdapter(Context context, ArrayList<String> list)
	{
		this.context=context;
		this.list=list;
	}
	/**
	 * A null list counts as empty, so the ListView shows no rows instead of failing.
	 */
	@Override
	public int getCount() {
		if(list==null)
        {
             return 0;
        }
        else
        {
             return list.size();
        }
	}

	@Override
	public String getItem(int position) {
		if(list==null)
        {
             return null;
        }
        else
        {
             return list.get(position);
        }
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolViewHolder viewHolder;
		if (convertView==null) {
			viewHolder = new SchoolViewHolder(this);
			convertView=LayoutInflater.from(context).inflate(R.layout.cell_school,null);
			viewHolder.label=(TextView)convertView.findViewById(R.id.school_name);
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (SchoolViewHolder) convertView.getTag();
		}
		viewHolder.label.setText(list.get(position));
		return convertView;
	}


}
