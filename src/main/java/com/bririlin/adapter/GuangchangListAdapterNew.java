/*
 * Binds GuangchangNewModel job postings to list rows: a type label with a background chosen by
 * type, title, relative time, distance or county, pay, and guarantee, super and summer icons. The
 * row background marks postings the user has opened, using the "jrdr.setting" preferences keyed by
 * AppConfig.userId and the activity id. getDateForTrans converts the trimmed org_time into
 * relative minutes, hours or days. getItem always returns null and getItemId always returns 0.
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

import com.albefen.config.AppConfig;
import com.bririlin.model.GuangchangNewModel;
import com.bririlin.jianzhidaren.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GuangchangListAdapterNew extends BaseAdapter{
	
	private List<GuangchangNewModel> list;
	private Context context;
	private SharedPreferences sp;
	/**
	 * Holds the holder of the row being bound; it is reassigned on every getView call.
	 */
	private RecordViewHolder holder;
	
	public GuangchangListAdapterNew(Context context, List<GuangchangNewModel> list){
		this.list=list;
		this.context=context;
		this.sp=context.getSharedPreferences("jrdr.setting", context.MODE_PRIVATE);
	}
	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; the postings can only be reached through the list given
		// to the constructor.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are found once per inflated row and reused through the tag on recycled rows.
		if (convertView == null) {
			holder = new RecordViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					2130903301, null);
			// 兼职类型
			holder.typeView = (TextView) convertView
					.findViewById(R.id.type);
			// 描述
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			// 时间
			holder.timeView = (TextView) convertView
					.findViewById(R.id.dates);
			// 距离
			holder.placeView = (TextView) convertView
					.findViewById(R.id.addreess);
			// 薪资结算方式
			holder.salaryView = (TextView) convertView
					.findViewById(R.id.salary);

			// 第一个图标,是否担保职位
			holder.guaranteeIcon = (ImageView) convertView
					.findViewById(R.id.baozhengjin_icon_img);
			// 第二个图标,是否超级推荐职位
			holder.superIcon = (ImageView) convertView
					.findViewById(R.id.chaoji_icon_img);

			// 第三个图标,是否暑期职位
			holder.summerIcon = (ImageView) convertView
					.findViewById(R.id.shuqi_icon_img);

			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}

		// 查看职位是否点开过
		int activity_id = list.get(position).getActivity_id();
		// The flag is read under the key AppConfig.userId followed by the activity id; both
		// branches set a background, so a recycled row never keeps the previous row's background.
		if (sp.getBoolean(AppConfig.userId + activity_id, false)) {
			convertView
					.setBackgroundResource(2131165208);
		} else {
			convertView
					.setBackgroundResource(2131165223);
		}

		// 兼职类型
		String type = list.get(position).getType();
		if (type == null) type = "";
		holder.typeView.setText(type);
		// A null type is shown as empty text and matches none of the types below.
		if (type.equals("派发"))
			holder.typeView.setBackgroundResource(2130838158);
		if (type.equals("促销"))
			holder.typeView.setBackgroundResource(2130838149);
		if (type.equals("其他"))
			holder.typeView.setBackgroundResource(2130838159);
		if (type.equals("家教"))
			holder.typeView.setBackgroundResource(2130838155);
		// Three types also replace the label with a shorter text after it has been set from the
		// raw type.
		if (type.equals("服务员")) {
			holder.typeView.setBackgroundResource(2130838152);
			holder.typeView.setText("服务");
		}
		if (type.equals("礼仪"))
			holder.typeView.setBackgroundResource(2130838156);
		if (type.equals("安保人员")) {
			holder.typeView.setText("安保");
			holder.typeView.setBackgroundResource(2130838147);
		}
		if (type.equals("模特"))
			holder.typeView.setBackgroundResource(2130838157);
		if (type.equals("主持"))
			holder.typeView.setBackgroundResource(2130838161);
		if (type.equals("翻译"))
			holder.typeView.setBackgroundResource(2130838151);
		if (type.equals("工作人员")) {
			holder.typeView.setBackgroundResource(2130838153);
			holder.typeView.setText("工作");
		}
		if (type.equals("话务"))
			holder.typeView.setBackgroundResource(2130838154);
		if (type.equals("充场"))
			holder.typeView.setBackgroundResource(2130838148);
		if (type.equals("演艺"))
			holder.typeView.setBackgroundResource(2130838160);
		if (type.equals("访谈"))
			holder.typeView.setBackgroundResource(2130838150);

		// 兼职名称
		holder.titleView.setText(list.get(position).getTitle());
		//职位时间
		String time = list.get(position).getOrg_time();
		if (time != null && time.length() > 3) {
			// The last two characters are cut before parsing, e.g. a trailing ".0" on "yyyy-MM-dd
			// HH:mm:ss.0".
			String time2 = time.substring(0, time.length() - 2);
			// If the trimmed text does not parse, it is shown as is.
			String time1 = getDateForTrans(time2);
			holder.timeView.setText(time1);
		}
		//距离
		if (list.get(position).getDistance() > 0) {
			int distance = list.get(position).getDistance();
			if (distance < 1000) {
				holder.placeView.setText(distance + "m");
			} else {
				double distance2 = Double.parseDouble(new DecimalFormat("0.0")
						.format(distance / 1000.0));
				holder.placeView.setText(distance2 + "km");
			}
		} else {
			holder.placeView.setText(list.get(position).getCounty());
		}

		// Only pay types 0 and 1 get a unit; any other type shows the bare pay value.
		String payType = "";
		if (list.get(position).getPay_type() == 0) {
			payType = "元/天";
		} else if (1 == list.get(position).getPay_type()) {
			payType = "元/时";
		}
		//薪资
		holder.salaryView.setText(list.get(position).getPay() + payType);

		// 1.担保职位
		if (list.get(position).getGuarantee() == 0) {
			// Any non-zero guarantee or superJob value shows its icon, not only 1.
			holder.guaranteeIcon.setVisibility(View.GONE);
		} else {
			holder.guaranteeIcon.setVisibility(View.VISIBLE);
		}
		// 2.超级推荐职位
		if (list.get(position).getSuperJob() == 0) {
			holder.superIcon.setVisibility(View.GONE);
		} else {
			holder.superIcon.setVisibility(View.VISIBLE);
		}
		// 3.暑期职位
		if (list.get(position).getTime_tag() != null&& "暑期".equals(list.get(position).getTime_tag())) {
			holder.summerIcon.setVisibility(View.VISIBLE);
		} else {
			holder.summerIcon.setVisibility(View.GONE);
		}
		return convertView;
	}
	  
	/**
	 * Applies the same relative-time rules as the other list adapter: up to 5 elapsed minutes give
	 * "刚刚", up to 60 give minutes, under 24 hours give whole hours, and anything longer gives
	 * whole days. Unparseable input is returned unchanged.
	 */
	private String getDateForTrans(String dateStr){
    	SimpleDateFormat  format =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	Date date=null;
		try {
			date = format.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
			return dateStr;
			
		}
    	Date now=new Date();//当前的系统时间
    	long f=1000*60;
    	long f2=1000*3600;
    	long f3=1000*3600*24;
    	// For example, 61 minutes is 1 whole hour and gives "1小时前", while 1440 minutes is 24 hours
    	// and gives "1天前".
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
