/*
 * Shows SexItem options as item_switch_tab tabs, with one TextView per row styled by the item's
 * check flag. The TextView is cached in a SelectSexHolder on the view tag, so reused rows bind
 * directly.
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

import com.rallano.model.SexItem;

import java.util.List;

public class SelectSexAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<SexItem> sexList;

    public SelectSexAdapter(Context context, List<SexItem> sexList) {
        inflater = LayoutInflater.from(context);
        this.sexList = sexList;
    }

    @Override
    public int getCount() {
        return sexList == null ? 0 : sexList.size();
    }

    @Override
    public SexItem getItem(int position) {
        // A null list gives null, and getView then leaves the row as it was.
        return sexList == null ? null : sexList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectSexHolder holder;
        if (view == null) {
            holder = new SelectSexHolder(this);
            // Inflated without a parent, so layout parameters on the tab's root are dropped.
            view = inflater.inflate(R.layout.item_switch_tab, null);
            holder.label = (TextView) view.findViewById(R.id.text_holder);
            view.setTag(holder);
        } else {
            holder = (SelectSexHolder) view.getTag();
        }
        SexItem sexItem = getItem(position);
        if (sexItem != null) {
            holder.label.setText(sexItem.getName());
            // Checked items get the check background with white text, and unchecked ones the
            // normal background with gray #666666. Both branches set both properties, so a reused
            // row takes the new style fully.
            if (sexItem.isCheck()) {
                holder.label.setBackgroundResource(R.drawable.switch_bg_check);
                holder.label.setTextColor(Color.WHITE);
            } else {
                holder.label.setTextColor(Color.parseColor("#666666"));
                holder.label.setBackgroundResource(R.drawable.switch_bg_normal);
            }
        }
        return view;
    }
}
