/*
 * Lists JobFilterItem pay-type options as item_switch_tab tabs, with one TextView per row. That
 * TextView is looked up once and kept in a SelectPayTypeHolder on the view tag, and each bind sets
 * its text and its check-dependent style.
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

import com.rallano.model.JobFilterItem;

import java.util.List;

public class SelectPayTypeAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<JobFilterItem> payTypeList;

    public SelectPayTypeAdapter(Context context, List<JobFilterItem> payTypeList) {
        inflater = LayoutInflater.from(context);
        this.payTypeList = payTypeList;
    }

    @Override
    public int getCount() {
        return payTypeList == null ? 0 : payTypeList.size();
    }

    @Override
    public JobFilterItem getItem(int position) {
        // A null list yields null, and getView then skips binding, so the row keeps its earlier
        // content.
        return payTypeList == null ? null : payTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        SelectPayTypeHolder holder;
        if (view == null) {
            holder = new SelectPayTypeHolder(this);

            // Inflated without a parent, so layout parameters on the tab layout's root are
            // dropped.
            view = inflater.inflate(R.layout.item_switch_tab, null);
            holder.label = (TextView) view.findViewById(R.id.text_holder);

            view.setTag(holder);
        } else {
            holder = (SelectPayTypeHolder) view.getTag();
        }

        JobFilterItem jobPay = getItem(position);
        if (jobPay != null) {
            holder.label.setText(jobPay.getName());
            // Checked options get the check background with white text, and unchecked ones the
            // normal background with gray #666666. Both properties are set in each branch, so a
            // reused row is fully restyled.
            if (jobPay.isCheck()) {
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
