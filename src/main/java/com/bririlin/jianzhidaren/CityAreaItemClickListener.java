/*
 * Toggles an area choice in CitySelectActivity's filter, where the "不限" (any) option excludes all
 * others, then redraws the list and resubmits the filter. addressOptions holds the rows and
 * selectedAddresses holds the current picks. The check flag on each item and its membership in
 * selectedAddresses are kept in step.
 */
package com.bririlin.jianzhidaren;

import android.view.View;
import android.widget.AdapterView;

import com.rallano.model.AddressItem;

class CityAreaItemClickListener implements AdapterView.OnItemClickListener {
    final CitySelectActivity activity;
    CityAreaItemClickListener(CitySelectActivity csa) {
        this.activity = csa;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            final AddressItem item = (AddressItem) activity.addressOptions.get(position);
            if (item != null) {
                // Choosing "不限" unchecks and drops every other pick, so {A, B} becomes {不限}.
                // Tapping it again leaves the selection empty.
                if (item.getName() != null && item.getName().equals("不限")) {
                    if (activity.selectedAddresses.contains(item)) {
                        item.setCheck(false);
                        activity.selectedAddresses.remove(item);
                    } else {
                        item.setCheck(true);
                        if (!activity.selectedAddresses.isEmpty()) {
                            for (Object obj : activity.selectedAddresses) {
                                ((AddressItem) obj).setCheck(false);
                            }
                            activity.selectedAddresses.clear();
                        }
                        activity.selectedAddresses.add(item);
                    }
                } else {
                    if (activity.selectedAddresses.contains(item)) {
                        item.setCheck(false);
                        activity.selectedAddresses.remove(item);
                    } else {
                        item.setCheck(true);
                        activity.selectedAddresses.add(item);
                        ((AddressItem) activity.addressOptions.get(0)).setCheck(false);
                        if (activity.selectedAddresses.contains(activity.addressOptions.get(0))) {
                            activity.selectedAddresses.remove(activity.addressOptions.get(0));
                        }
                    }
                }
                activity.addressAdapter.notifyDataSetChanged();
                activity.submitFilter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
