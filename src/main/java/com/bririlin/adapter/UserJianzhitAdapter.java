/*
 * Lists ActivityItem postings. Each row shows a category label and icon, the title, the publish
 * time as relative text, the county, the pay with its unit, and an application-status icon. Rows
 * are recycled through an ExtendedItemHolder kept in the view tag. getView fills every field from
 * the item, and getDateForTrans turns the publish timestamp into text such as minutes or days ago.
 */
package com.bririlin.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallano.model.ActivityItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserJianzhitAdapter extends BaseAdapter{
	private List<ActivityItem> list ;
	private Context context ;
	private ExtendedItemHolder holder ; 
	public UserJianzhitAdapter(Context context ,List<ActivityItem>list ){
		this.list = list ;
		this .context = context ;
	}
	@Override
	public int getCount() {
	    return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
      // Returns null instead of throwing when no list is set; getCount already reports zero in
      // that case.
      return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			holder = new  ExtendedItemHolder() ;
			convertView = LayoutInflater.from(context).inflate(R.layout.userlist_item, null) ;
			holder.image2 = (ImageView)convertView.findViewById(R.id.img);
			holder.text1 = (TextView)convertView.findViewById(R.id.leftsmall_text);
			holder.text2 = (TextView)convertView.findViewById(R.id.middletoptext);
			holder.text4 = (TextView)convertView.findViewById(R.id.migMiddleText);
			holder.text3 = (TextView)convertView.findViewById(R.id.midMidBtomText);
			holder.text5 = (TextView)convertView.findViewById(R.id.righttoptext);
			holder.image1 = (ImageView)convertView.findViewById(R.id.status);
			convertView.setTag(holder);
		}
		else{
			holder =(ExtendedItemHolder)convertView.getTag();
		}
       ActivityItem item  = list.get(position) ;
       if(item != null) {
    	   String temp = null ;
    	   holder.text1.setText(item.getType());
    	   temp = item.getType() ;
    	   // A null type gets a placeholder so the equals calls below cannot throw; the
    	   // placeholder matches no category, so no icon is set for it.
    	   if(temp == null) temp = "qita" ;
    	   // Each known category sets its own icon, and three also shorten the label, e.g. 服务员
    	   // becomes 服务. The checks are separate ifs, but the values differ, so at most one
    	   // matches.
    	   if(temp .equals("派发"))
    	   holder.image2.setImageResource(R.drawable.paifa4);
			
			if(temp.equals("促销")) 
				holder.image2.setImageResource(R.drawable.cuxiao4);
			if(temp.equals("其他")) holder.image2.setImageResource(R.drawable.qita4);
			if(temp.equals("家教"))holder.image2.setImageResource(R.drawable.jiayi); 
			if(temp.equals("服务员")) {
				holder.image2.setImageResource(R.drawable.fuwu4);	
				holder.text1.setText("服务");
			}
			if(temp.equals("礼仪"))holder.image2.setImageResource(R.drawable.liyi3);
			if(temp.equals("安保人员")) {
				holder.text1.setText("安保");
			holder.image2.setImageResource(R.drawable.anbao);
			}
			if(temp.equals("模特"))holder.image2.setImageResource(R.drawable.mote);
			if(temp.equals("主持"))holder.image2.setImageResource(R.drawable.zhuchi4);
			if(temp.equals("翻译"))holder.image2.setImageResource(R.drawable.fanyi4);
			if(temp.equals("工作人员")){
				holder.image2.setImageResource(R.drawable.gzrz);
				holder.text1.setText("工作");
			}
			if(temp.equals("话务"))holder.image2.setImageResource(R.drawable.hwu4);
			if(temp.equals("充场"))holder.image2.setImageResource(R.drawable.chongchang);
			if(temp.equals("演艺"))holder.image2.setImageResource(R.drawable.yanyi4);
			if(temp.equals("访谈"))	holder.image2.setImageResource(R.drawable.fangtan4);  
		   holder.text2.setText(item.getTitle());
		   temp = item.getPublish_time() ;
		   // Only strings longer than 3 characters are converted; shorter or null times leave
		   // text4 as it was.
		   if(temp!= null && temp.length() > 3){
		   temp = temp.substring(0,temp.length()) ;
		   String date = getDateForTrans(temp);
		   temp = date ;   
		   holder.text4.setText(temp);
		   }
		   holder.text3.setText(item.getCounty()) ;
		   // temp is cleared so an unknown pay type adds no unit.
		   temp = "" ;
		   /*
		    * 
		    * 支付方式, 0-按天, 1-按小时, 2-按月, 3-按次, 4-按单, 5-面议
		    * */
		   if(item.getPay_type() == 0) temp = "元/天" ;
		   else if(item.getPay_type() == 1) temp = "元/小时" ;
		   else if (item.getPay_type() == 2) temp = "元/月" ;
		   else if( item.getPay_type() == 3) temp = "元/次" ;
		   else if( item.getPay_type() == 4) temp = "元/单" ;
		   else if( item.getPay_type() == 5) temp = "面议" ;
		   // Type 5 shows only 面议 with no amount; other types append the unit to the pay, e.g. pay
		   // 100 with type 1 gives 100元/小时, and an unknown type shows the amount alone.
		   if( item.getPay_type() == 5)
		   holder.text5.setText("面议");
		   else
		   holder.text5.setText(item.getPay()+temp);
		   // Apply values 0 to 3 each pick a status icon; any other value sets none.
		   if(item.getApply() ==  0 ) {
			   holder.image1.setImageResource(R.drawable.apply12);
		   }
		   else if(item.getApply() == 1){
			   holder.image1.setImageResource(R.drawable.ruzhi12);
		   }
		   else if(item.getApply()  == 2) 
			   holder.image1.setImageResource(R.drawable.notru12);
		   else if(item.getApply() == 3) holder.image1.setImageResource(R.drawable.chehui12);
		
       }
		return convertView;
		}
      /**
       * Parses the time and returns text relative to now. Up to 5 minutes gives 刚刚, up to 60
       * minutes gives N分钟前, and under 24 hours gives whole hours, e.g. 130 minutes becomes 2小时前.
       * Anything longer gives whole days. A string that does not parse is returned unchanged.
       * Parsing uses the device's default time zone.
       */
      private  String getDateForTrans ( String   timeDesc ) {
    	  SimpleDateFormat  format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
    	  Date date = null ;
			try {
				date = format.parse(timeDesc);
			} catch (ParseException e) {
				e.printStackTrace();
				return timeDesc ;
			}    	  
            Date now  = new Date() ; 
            // Integer division drops partial minutes; a time in the future gives a negative count,
            // which the first branch reports as 刚刚.
            long minute = (now.getTime() - date.getTime())/(1000 *60) ;
            if(minute <= 5) {
            	 timeDesc = "刚刚";
            } else if(minute  > 5 && minute <= 60) {
            	 timeDesc = minute + "分钟前" ;
            }else if (minute >60 && minute < 24 * 60){
            	minute = minute /60 ;
            	 timeDesc = minute + "小时前" ;
            }
            else{
            	// Days are recomputed from milliseconds and truncated, so 1440 to 2879 minutes
            	// both show 1天前.
            	long day = (now.getTime() - date.getTime())/(1000 *24 * 60 * 60) ;
            	 timeDesc = (day)+ "天前" ;
            }
			return timeDesc ;
      }
}
