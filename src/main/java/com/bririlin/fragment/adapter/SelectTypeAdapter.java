/*
 * Displays JobTypeItem job types as item_switch_tab tabs, with one TextView per row cached in a
 * SelectTypeHolder on the view tag and restyled on every bind from the item's check flag.
 */
package com.bririlin.fragment.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallano.model.JobTypeItem;

import java.util.List;

/**
 * 职位类型数据适配器
 */
public class SelectTypeAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<JobTypeItem> typeList;

    /**
     * 构造函数
     */
    public SelectTypeAdapter(Context context, List<JobTypeItem> typeList) {
        inflater = LayoutInflater.from(context);
        this.typeList = typeList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, getItem returns null for it, and getView then skips
        // binding.
        return typeList == null ? 0 : typeList.size();
    }

    @Override
    public JobTypeItem getItem(int position) {
        return typeList == null ? null : typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectTypeHolder holder;
        if (view == null) {
            holder = new SelectTypeHolder(this);
            // Inflated with a null parent, so layout parameters on the tab layout's root are not
            // applied.
            view = inflater.inflate(R.layout.item_switch_tab, null);
            holder.label = (TextView) view.findViewById(R.id.text_holder);
            view.setTag(holder);
        } else {
            // The cast only works when the reused view was inflated by this adapter and carries
            // its holder.
            holder = (SelectTypeHolder) view.getTag();
        }

        JobTypeItem jobType = getItem(position);
        if (jobType != null) {
            holder.label.setText(jobType.getName());
            // Unchecked text uses #444444, darker than the #666666 used by the address, pay-type
            // and sex adapters. Checked text is white on the check background.
            if (jobType.isCheck()) {
                holder.label.setBackgroundResource(R.drawable.switch_bg_check);
                holder.label.setTextColor(Color.WHITE);
            } else {
                holder.label.setTextColor(Color.parseColor("#444444"));
                holder.label.setBackgroundResource(R.drawable.switch_bg_normal);
            }
        }
        return view;
    }
}
