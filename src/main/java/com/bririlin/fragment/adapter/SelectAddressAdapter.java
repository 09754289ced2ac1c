/*
 * Shows AddressItem choices as tabs from item_switch_tab, with one TextView per row styled by the
 * item's check flag. The TextView is found once and cached in a SelectAddressHolder set as the
 * view tag, so reused rows bind without another lookup.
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

import com.rallano.model.AddressItem;

import java.util.List;

public class SelectAddressAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<AddressItem> addressList;

    public SelectAddressAdapter(Context context, List<AddressItem> addressList) {
        inflater = LayoutInflater.from(context);
        // The list is kept as given, so later changes to it appear once the list view queries the
        // adapter again, for example after notifyDataSetChanged.
        this.addressList = addressList;
    }

    @Override
    public int getCount() {
        return addressList == null ? 0 : addressList.size();
    }

    @Override
    public AddressItem getItem(int position) {
        // A null list yields null here, and getView then leaves the row's content unchanged.
        return addressList == null ? null : addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectAddressHolder holder;
        if (view == null) {
            holder = new SelectAddressHolder(this);
            view = inflater.inflate(R.layout.item_switch_tab, null);
            holder.name = (TextView) view.findViewById(R.id.text_holder);
            view.setTag(holder);
        } else {
            holder = (SelectAddressHolder) view.getTag();
        }

        AddressItem addressItem = getItem(position);
        if (addressItem != null) {
            holder.name.setText(addressItem.getName());
            // Checked items get the check background with white text, and others get the normal
            // background with gray #666666. Both branches set both properties, so a reused row
            // never keeps the previous item's style.
            if (addressItem.isCheck()) {
                holder.name.setBackgroundResource(R.drawable.switch_bg_check);
                holder.name.setTextColor(Color.WHITE);
            } else {
                holder.name.setTextColor(Color.parseColor("#666666"));
                holder.name.setBackgroundResource(R.drawable.switch_bg_normal);
            }
        }

        return view;
    }
}
