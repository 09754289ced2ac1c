/*
 * Binds ActivityItem3 job records to list rows showing title, county and address, a date range,
 * and pay with its unit. Row views are cached in a GoldViewHolder kept in the view tag. The two
 * date formats are shared by all rows and turn yyyy-MM-dd strings into month-day text.
 */
package com.bririlin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bririlin.model.ActivityItem3;
import com.bririlin.jianzhidaren.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class GoldHelperAdapter extends BaseAdapter {
	
	private List<ActivityItem3> list;
	private LayoutInflater inflater;
	/**
	 * sdf1 parses the stored start and end dates and sdf2 formats each as month and day; the two
	 * results are joined with a hyphen.
	 */
	private SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat sdf2=new SimpleDateFormat("MM月dd日");

	public GoldHelperAdapter(Context context, List<ActivityItem3> list) {
		super();
		this.list = list;
		inflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list==null? 0: list.size();
	}

	@Override
	public ActivityItem3 getItem(int position) {
		return list==null? null: list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are found once per inflated row and reused through the tag afterwards.
		GoldViewHolder holder = null;
		if (convertView == null) {
			holder = new GoldViewHolder(this);
			convertView = inflater.inflate(2130903287, null);
			holder.payView = (TextView) convertView.findViewById(R.id.money);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			holder.addressView = (TextView) convertView.findViewById(R.id.address);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (GoldViewHolder) convertView.getTag();
		}
		
		ActivityItem3 item =getItem(position);
		// A null item leaves a recycled row showing the content of the last row bound to it.
		if(item!=null){
			// All steps share one try, so a null address or a date that does not parse stops
			// binding at that point; the time and pay fields after it keep their previous values.
			try {
				holder.titleView.setText(item.getTitle());
				// The address is shown as the county, a hyphen, then the address.
				holder.addressView.setText(item.getCounty()+"-"+item.getAddress().toString());
				holder.timeView.setText(sdf2.format(sdf1.parse(item.getStart_time()))+"-"+sdf2.format(sdf1.parse(item.getEnd_time())));
				
				// Pay types 0 to 4 append a unit to the pay; 5 shows only the negotiable text; any
				// other value leaves payView unchanged.
				switch (item.getPay_type()) {
				case 0:
					holder.payView.setText(item.getPay()+"元/天");
					break;
				case 1:
					holder.payView.setText(item.getPay()+"元/时");
					break;
				case 2:
					holder.payView.setText(item.getPay()+"元/月");
					break;
				case 3:
					holder.payView.setText(item.getPay()+"元/次");
					break;
				case 4:
					holder.payView.setText(item.getPay()+"元/单");
					break;
				case 5:
					holder.payView.setText("面议");
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return convertView;
	}
	
}
