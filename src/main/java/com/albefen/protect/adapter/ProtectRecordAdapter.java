/*
 * Backs a list of ProtectRecord rows, each showing a title and a coloured status dot. setAll swaps
 * in the caller's list and addAll appends to the current one, and each refreshes the list. Rows
 * are recycled through a ProtectRecordHolder stored in the view tag, so inflation and view lookup
 * happen once per row view.
 */
package com.albefen.protect.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.albefen.protect.model.ProtectRecord;

import java.util.ArrayList;
import java.util.List;

//保单列表适配
public class ProtectRecordAdapter extends BaseAdapter {

	List<ProtectRecord> mData;
	private Context mContext;
	private LayoutInflater mLayoutInflater;

	public ProtectRecordAdapter(Context context) {
		this.mContext = context;
		this.mLayoutInflater = LayoutInflater.from(this.mContext);
		this.mData = new ArrayList<ProtectRecord>();
	}

	/**
	 * Holds the caller's list object, not a copy, so a later addAll grows that same list.
	 */
	public void setAll(List<ProtectRecord> mData) {
		this.mData = mData;
		notifyDataSetChanged();
	}
	
	public void addAll(List<ProtectRecord> mData){
		this.mData.addAll(mData);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return mData != null ?  mData.get(arg0) : null;
	}

	@Override
	public long getItemId(int arg0) {
		// Item ids are positions, or 0 when the list is null.
		return mData != null ? arg0 : 0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ProtectRecordHolder holder = null;
		if (arg1 == null) {
			holder = new ProtectRecordHolder(this);
			arg1 = mLayoutInflater.inflate(
					R.layout.protect_record_item, null);
			holder.titleView = (TextView) arg1.findViewById(R.id.item_protect_list_time_tv);
			holder.iconView = (ImageView) arg1.findViewById(R.id.img_icon);
			arg1.setTag(holder);

		} else {
			holder = (ProtectRecordHolder) arg1.getTag();
		}

		// Bind steps run for every call, so recycled rows get the current record's values.
		ProtectRecord record = mData.get(arg0);
		
		holder.titleView.setText(record.title);
		// Status 1 to 4 picks red, green, yellow or blue. Any other status sets no image, so a
		// recycled row keeps the dot it last showed.
		if(record.status == 1){
			holder.iconView.setImageResource(R.drawable.icon_point_red);
		}else if(record.status == 2){
			holder.iconView.setImageResource(R.drawable.icon_point_green);
		}else if(record.status == 3){
			holder.iconView.setImageResource(R.drawable.icon_point_yellow);
		}else if(record.status == 4){
			holder.iconView.setImageResource(R.drawable.icon_point_blue);
		}

		return arg1;
	}
}
