/*
 * Backs a list of ProtectItem rows, each showing a title and a count line. Callers replace the
 * data with setAll or extend it with addAll, and both refresh the list. getView inflates a row
 * only when none is recycled, and otherwise takes the cached views from the holder in the view
 * tag.
 */
package com.albefen.protect.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albefen.protect.model.ProtectItem;

import java.util.ArrayList;
import java.util.List;

//活动保单列表适配
public class ActivityProtectAdapter extends BaseAdapter {

	List<ProtectItem> mData;
	private Context mContext;
	private LayoutInflater mLayoutInflater;

	public ActivityProtectAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		mData = new ArrayList<ProtectItem>();
	}

	/**
	 * Keeps the caller's list object itself, so later addAll calls append into that same list.
	 */
	public void setAll(List<ProtectItem> mData) {
		this.mData = mData;
		notifyDataSetChanged();
	}

	/**
	 * Appends to whatever list is current and needs it to be non-null.
	 */
	public void addAll(List<ProtectItem> mData) {
		this.mData.addAll(mData);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The null guards make setAll(null) show an empty list.
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return mData != null ? mData.get(arg0) : null;
	}

	@Override
	public long getItemId(int arg0) {
		// Returns the item's own id rather than its position.
		return mData != null ? mData.get(arg0).id : 0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ActivityProtectHolder holder = null;
		if (arg1 == null) {
			holder = new ActivityProtectHolder(this);
			arg1 = mLayoutInflater.inflate(R.layout.protect_activity_item,
					null);
			holder.titleView = (TextView) arg1.findViewById(R.id.txt_protect_title);
			holder.percentView = (TextView) arg1.findViewById(R.id.txt_protect_percent);
			
			arg1.setTag(holder);

		} else {
			holder = (ActivityProtectHolder) arg1.getTag();
		}

		ProtectItem item = mData.get(arg0);
		
		holder.titleView.setText(item.title);			
		// For a count of 3 this shows 共3份保单.
		holder.percentView.setText("共"+item.count+"份保单");

		return arg1;
	}
}
