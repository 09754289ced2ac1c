/*
 * Binds GuangchangModle job postings to list rows: type label and icon, title, relative publish
 * time, place, pay, and flag icons for urgent, super, guarantee and summer posts. The title color
 * marks posts the current user has opened, read from the "jrdr.setting" preferences. nearFlag
 * chooses whether the place shows a distance or only the county. getDateForTrans turns a publish
 * timestamp into relative text measured in minutes, hours or days.
 */
package com.bririlin.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririlin.model.GuangchangModle;
import com.bririlin.jianzhidaren.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GuangchangListAdapter extends BaseAdapter {

	private ArrayList<GuangchangModle> list;
	private Context context;
	/**
	 * When true, positive distances replace the county in the place field.
	 */
	private boolean nearFlag;
	private SharedPreferences sp;
	/**
	 * Holds the holder of the row being bound; it is reassigned on every getView call, so it only
	 * has meaning within that call.
	 */
	private OrderViewHolder holder;
	
	public GuangchangListAdapter(Context context, ArrayList<GuangchangModle> list,
			boolean nearFlag) {
		this.list=list;
		this.context=context;
		this.nearFlag=nearFlag;
		this.sp=context.getSharedPreferences("jrdr.setting", context.MODE_PRIVATE);
	}
	
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null :  list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new OrderViewHolder();
			convertView = LayoutInflater.from(context).inflate(2130903300, null);
			holder.typeIcon = (ImageView) convertView
					.findViewById(R.id.type_imv);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.type_tv);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title_tv);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.dates);
			holder.placeView = (TextView) convertView
					.findViewById(R.id.addreess);
			holder.salaryView = (TextView) convertView
					.findViewById(R.id.salary_tv);
			holder.hurryIcon = (ImageView) convertView
					.findViewById(R.id.item_hurry_imv);
			holder.guaranteeIcon = (ImageView) convertView
					.findViewById(R.id.bao_imv);
			holder.superIcon = (ImageView) convertView
					.findViewById(R.id.super_imv);
			holder.summerIcon=(ImageView) convertView
					.findViewById(R.id.shu_imv);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		
		//查看职位是否点开过
		int activity_id = list.get(position).getActivity_id();
		// The opened flag is stored per user and posting under the key userId followed by the
		// activity id, so user "u1" and activity 42 give "u142"; with no stored userId the title
		// color is left as it was.
		String userId=sp.getString("userId", "");
		if(!"".equals(userId)){
			boolean isActivity=sp.getBoolean(userId+activity_id, false);
			if(isActivity){
				holder.titleView.setTextColor(context.getResources().getColor(2131165193));
			}else{
		        holder.titleView.setTextColor(context.getResources().getColor(2131165191));
			}
		}
		
		
		
		GuangchangModle modle= list.get(position);
		    if(modle!=null){
		    	if(modle.getUrgent()==1){
		    		holder.hurryIcon.setVisibility(View.VISIBLE);
		    	}else{
		    		holder.hurryIcon.setVisibility(View.GONE);
		    	}
		    	
		    	holder.typeView.setText(modle.getType());

				String type = modle.getType();
				// A null type becomes "qita", which matches none of the labels below, so typeIcon
				// keeps its previous image.
				if(type==null){
					type = "qita";
				}
				// Each known type sets its icon; three of them also shorten the label text. An
				// unknown type leaves the icon unchanged.
				if(type.equals("派发")) holder.typeIcon.setImageResource(2130838387);
				if(type.equals("促销")) holder.typeIcon.setImageResource(2130837934);
				if(type.equals("其他")) holder.typeIcon.setImageResource(2130838454);
				if(type.equals("家教")) holder.typeIcon.setImageResource(2130838212);
				if(type.equals("服务员")) {holder.typeIcon.setImageResource(2130838067);holder.typeView.setText("服务");}
				if(type.equals("礼仪")) holder.typeIcon.setImageResource(2130838224);
				if(type.equals("安保人员")){holder.typeView.setText("安保");holder.typeIcon.setImageResource(2130837621);}
				if(type.equals("模特")) holder.typeIcon.setImageResource(2130838294);
				if(type.equals("主持")) holder.typeIcon.setImageResource(2130838796);
				if(type.equals("翻译")) holder.typeIcon.setImageResource(2130838050);
				if(type.equals("工作人员")) {holder.typeIcon.setImageResource(2130838085);holder.typeView.setText("工作");}
				if(type.equals("话务")) holder.typeIcon.setImageResource(2130838117);
				if(type.equals("充场")) holder.typeIcon.setImageResource(2130837895);
				if(type.equals("演艺")) holder.typeIcon.setImageResource(2130838789);
				if(type.equals("访谈")) holder.typeIcon.setImageResource(2130838049);
		    	
		    	holder.titleView.setText(modle.getTitle());
		    	
		    	if(modle.getSuperJob()==1){
                   holder.superIcon.setVisibility(View.VISIBLE);					
				}else{
					holder.superIcon.setVisibility(View.GONE);	
				}
				if(modle.getGuarantee()==1){
			       holder.guaranteeIcon.setVisibility(View.VISIBLE);					
				}else{
					holder.guaranteeIcon.setVisibility(View.GONE);						
				}
		    	
				String time=modle.getPublish_time();
				// A string of four characters or fewer is skipped, leaving the previous time text;
				// substring(0, length) keeps the whole string.
				if(time!=null&&time.length()>3){
					String time2=time.substring(0, time.length());					
					String time1=getDateForTrans(time2);
					holder.timeView.setText(time1);
				}
				
				
				if(nearFlag){
					// A zero or negative distance falls back to the county. Distances of 1000 m or
					// more are shown in km with one decimal: 1530 becomes 1.53, is formatted as
					// "1.5", parsed back to 1.5 and shown as "1.5km".
					if(modle.getDistance()>0){
						int distance=modle.getDistance();
						if(distance<1000){
							holder.placeView.setText(distance+"m");
						}else{
							double distance2=Double.parseDouble(new DecimalFormat("0.0").format(distance/1000.0));
							holder.placeView.setText(distance2+"km");
						}
					}else{
						holder.placeView.setText(modle.getCounty());
					}
				}else{
					holder.placeView.setText(modle.getCounty());
				}
				
				// Pay types 0 to 4 map to a unit suffix and type 5 is handled below; any other
				// value leaves the suffix empty, so only the pay number shows.
				String payType="";
				if(modle.getPay_type()==0){
					payType="元/天";
				}else if(modle.getPay_type()==1){
					payType="元/小时";
				}else if(modle.getPay_type()==2){
					payType="元/月";
				}else if(modle.getPay_type()==3){
					payType="元/次";
				}else if(modle.getPay_type()==4){
					payType="元/单";
				}else if(modle.getPay_type()==5){
					payType="面议";
				}
				
				if("暑期".equals(modle.getTime_tag())){
				   holder.summerIcon.setVisibility(View.VISIBLE);
				}else{
		    	   holder.summerIcon.setVisibility(View.GONE);
				}
				
				// Type 5 replaces the whole salary text, so the pay value is not shown.
				if(modle.getPay_type()==5){
					holder.salaryView.setText("面议");
				}else{
				   holder.salaryView.setText(modle.getPay()+payType);
				}
		    }
		
		return convertView;
	}
	   
	private String getDateForTrans(String dateStr){
    	// The HH pattern is the 24-hour field, matching the server's time format.
    	SimpleDateFormat  format =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	Date date=null;
		try {
			// Text that does not match the pattern is returned unchanged.
			date = format.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
			return dateStr;
			
		}
    	Date now=new Date();//当前的系统时间
    	long f=1000*60;
    	long f2=1000*3600;
    	long f3=1000*3600*24;
    	// chaVal is whole minutes elapsed. Up to 5, including negative values for future times,
    	// gives "刚刚"; 6 to 60 gives minutes. Beyond that, under 24 whole hours gives chaVal/60
    	// hours, so 150 minutes gives "2小时前". Otherwise the result is whole days, so 30 hours
    	// gives "1天前".
    	long chaVal=(now.getTime()-date.getTime())/f;
    	if(chaVal<=5){
    	   return "刚刚";
    	}else if(chaVal>5&&chaVal<=60){
    	   return chaVal+"分钟前";
    	}else if(chaVal>60 && (now.getTime()-date.getTime())/f2 < 24){
    	   return (chaVal/60)+"小时前";
    	}else{
    	   return ((now.getTime()-date.getTime())/f3)+"天前";    	
    	}
		
	}
	   
}
