/*
 * Binds a list of ActivityItem rows to list-item views showing title, county and address, time
 * range, daily pay, a leading icon chosen by the adapter-wide type, and a five-step progress bar
 * driven by each item's status. getView reuses recycled views through an ActivityRowHolder kept as
 * the view tag, then setTypeStatus sets the icon and either setStatusColor or the status-0 branch
 * repaints every step. Because views are recycled, each bind must reset all step images and label
 * colours, and steps 1 and 2 both write one connector pair, so call order decides its final look.
 */
package com.rallano.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallano.model.ActivityItem;

import java.util.List;
import com.bririlin.jianzhidaren.R;

/**
 * 活动列表的适配器
 */
public class ActivityRowAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * The caller's list is kept, not copied, so later changes show once the adapter is refreshed;
	 * a null list counts as empty.
	 */
	private List<ActivityItem> activity_rows;
	/**
	 * Other values leave the icon untouched, so a recycled row keeps whatever icon it last showed.
	 */
	private int type = 0;  // 决定行首图标的类型，取值 0~3

	public ActivityRowAdapter(List<ActivityItem> rows, Context context,int type) {
		activity_rows = rows;
		inflater = LayoutInflater.from(context);
		this.type = type;
	}
	
	@Override
	public int getCount() {
		return activity_rows == null ? 0 : activity_rows.size();
	}

	/**
	 * Only rows bound afterwards get the new icon; visible rows change once redrawn, e.g. after
	 * notifyDataSetChanged.
	 */
	public void setType(int type)
	{
		this.type = type;
	}
	
	@Override
	public ActivityItem getItem(int position) {
		// Returns null only for a null list; an out-of-range position still throws from List.get.
		return activity_rows == null ? null : activity_rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActivityRowHolder holder;
		// Views and holder are built only for a new row; recycled rows reuse the holder saved in
		// the tag.
		if (convertView == null) {
			convertView = inflater.inflate(2130903307,parent,false);
			holder = new ActivityRowHolder(this);
			holder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.process);
			holder.typeImage = (ImageView) convertView.findViewById(R.id.item_status_card_imv);
			holder.payText = (TextView) convertView.findViewById(R.id.item_pay);
			holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
			holder.addressText = (TextView) convertView.findViewById(R.id.item_address);
			holder.titleText = (TextView) convertView.findViewById(R.id.item_title);
			holder.status1Text = (TextView) convertView.findViewById(2131363053);
			holder.status2Text = (TextView) convertView.findViewById(2131363058);
			holder.status3Text = (TextView) convertView.findViewById(2131363063);
			holder.status4Text = (TextView) convertView.findViewById(2131363068);
			holder.status5Text = (TextView) convertView.findViewById(2131363072);
			holder.bg1 = (ImageView) convertView.findViewById(R.id.process_0_status_middle);
			holder.fillLeft12 = (ImageView) convertView.findViewById(R.id.process_0_status_bottom);
			holder.bg2 = (ImageView) convertView.findViewById(R.id.process_1_status_middle);
			holder.fillLeft3 = (ImageView) convertView.findViewById(R.id.process_1_status_bottom);
			holder.fillRight12 = (ImageView) convertView.findViewById(R.id.process_1_status_above);
			holder.bg3 = (ImageView) convertView.findViewById(R.id.process_2_status_middle);
			holder.fillLeft4 = (ImageView) convertView.findViewById(R.id.process_2_status_bottom);
			holder.fillRight3 = (ImageView) convertView.findViewById(R.id.process_2_status_above);
			holder.bg4 = (ImageView) convertView.findViewById(R.id.process_3_status_middle);
			holder.fillLeft5 = (ImageView) convertView.findViewById(R.id.process_3_status_bottom);
			holder.fillRight4 = (ImageView) convertView.findViewById(R.id.process_3_status_above);
			holder.bg5 = (ImageView) convertView.findViewById(R.id.process_4_status_middle);
			holder.fillRight5 = (ImageView) convertView.findViewById(R.id.process_4_status_above);
			convertView.setTag(holder);
		} else {
			holder = (ActivityRowHolder) convertView.getTag();
		}
		ActivityItem item = getItem(position);
	    if(item != null){
	    	holder.titleText.setText(item.getTitle());
	    	// Texts are built by concatenation, so a null field appears as the word null.
	    	holder.addressText.setText(item.getCounty()+"-"+item.getAddress());
	    	holder.timeText.setText(item.getStart_time()+"-"+item.getEnd_time());
	    	holder.payText.setText(item.getPay()+"元/天");
	    	setTypeStatus(holder); 
	    	// Status -1 hides the whole step bar; 0 shows it with every step greyed; 1
	    	// to 5 highlight that many steps.
	    	if(item.getStatus()==-1){
	    		holder.statusLayout.setVisibility(View.GONE);
	    	}else{
	    		holder.statusLayout.setVisibility(View.VISIBLE);
	    		// Values below -1 take the else branch and render like 0; values above 5 light all
	    		// five steps, since setCurStatus ignores step numbers past 5.
	    		if(item.getStatus()>0){
	    			setStatusColor(item.getStatus(),holder);
	    		}else{
	    			// Step 1 is reset by hand here because setCurStatus(1, ...) always paints it
	    			// lit, whatever isColor says.
	    			holder.bg1.setImageResource(2130837989);
	    			holder.status1Text.setTextColor(Color.parseColor("#666666"));
	    			for(int i=2;i<=5;i++){
	    				setCurStatus(i,holder,false);
	    			}
	    		}
	    	}
	    	
	    }
		return convertView;
	}
	
	
	/**
	 * 根据类型设置行首的图标
	 */
	private void  setTypeStatus(ActivityRowHolder holder){
		switch (type) {
		case 0:
			holder.typeImage.setImageResource(2130838694);
			break;
		case 1:
			holder.typeImage.setImageResource(2130838695);
			break;
		case 2:
			holder.typeImage.setImageResource(2130837919);
			break;
		case 3:
			holder.typeImage.setImageResource(2130837904);
			break;
		default:
			break;
		}
	}

	// 1~status 的步骤高亮，其余步骤置灰
	private void setStatusColor(int status,ActivityRowHolder holder){
		// Steps run upward so step 2 overrides step 1's connector write; e.g. status 3: step 1
		// lights bg1 and sets fillLeft12/fillRight12 unlit, step 2 lights that pair and bg2, step
		// 3 lights its trio, steps 4 and 5 go unlit.
		for(int i=1;i<=status;i++){
			setCurStatus(i,holder,true);
		}
		if(status<5){
			for(int i=status+1;i<=5;i++){
				setCurStatus(i,holder,false);
			}
		}
	}
	
	/**
	 * Paints one step lit or unlit; numbers outside 1 to 5 do nothing.
	 */
	private void setCurStatus(int curStatus,ActivityRowHolder holder,boolean isColor){
		switch (curStatus) {
		// Step 1 ignores isColor and sets the shared connector pair to the unlit image, leaving
		// step 2 to decide it.
		case 1:
			holder.fillLeft12.setImageResource(2130838223);
			holder.fillRight12.setImageResource(2130838223);
			holder.bg1.setImageResource(2130837988);
			holder.status1Text.setTextColor(Color.parseColor("#ffa94b"));
			break;
		case 2:
			if(isColor){
				holder.fillLeft12.setImageResource(2130838222);
				holder.fillRight12.setImageResource(2130838222);
				holder.bg2.setImageResource(2130837988);
				holder.status2Text.setTextColor(Color.parseColor("#ffa94b"));
			}else{
				holder.fillLeft12.setImageResource(2130838223);
				holder.fillRight12.setImageResource(2130838223);
				holder.bg2.setImageResource(2130837989);
				holder.status2Text.setTextColor(Color.parseColor("#666666"));
			}
			break;
		case 3:
			if(isColor){
				holder.fillLeft3.setImageResource(2130838222);
				holder.fillRight3.setImageResource(2130838222);
				holder.bg3.setImageResource(2130837988);
				holder.status3Text.setTextColor(Color.parseColor("#ffa94b"));
			}else{
				holder.fillLeft3.setImageResource(2130838223);
				holder.fillRight3.setImageResource(2130838223);
				holder.bg3.setImageResource(2130837989);
				holder.status3Text.setTextColor(Color.parseColor("#666666"));
			}
			break;
		case 4:
			if(isColor){
				holder.fillLeft4.setImageResource(2130838222);
				holder.fillRight4.setImageResource(2130838222);
				holder.bg4.setImageResource(2130837988);
				holder.status4Text.setTextColor(Color.parseColor("#ffa94b"));
			}else{
				holder.fillLeft4.setImageResource(2130838223);
				holder.fillRight4.setImageResource(2130838223);
				holder.bg4.setImageResource(2130837989);
				holder.status4Text.setTextColor(Color.parseColor("#666666"));
			}
			break;
		case 5:
			if(isColor){
				holder.fillLeft5.setImageResource(2130838222);
				holder.fillRight5.setImageResource(2130838222);
				holder.bg5.setImageResource(2130837988);
				holder.status5Text.setTextColor(Color.parseColor("#ffa94b"));
			}else{
				holder.fillLeft5.setImageResource(2130838223);
				holder.fillRight5.setImageResource(2130838223);
				holder.bg5.setImageResource(2130837989);
				holder.status5Text.setTextColor(Color.parseColor("#666666"));
			}
			break;

		default:
			break;
		}
	}
}
