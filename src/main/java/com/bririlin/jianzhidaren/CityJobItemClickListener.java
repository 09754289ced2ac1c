/*
 * Multi-select handler for the pay type filter in CitySelectActivity. Tapping a row flips its
 * check flag and its membership in selectedPayTypes, and the "不限" (any) row is kept exclusive with
 * the specific pay types. After each change the adapter is redrawn and submitFilter sends the new
 * filter.
 */
package com.bririlin.jianzhidaren;

import android.view.View;
import android.widget.AdapterView;

import com.rallano.model.JobFilterItem;

class CityJobItemClickListener implements AdapterView.OnItemClickListener {
    final CitySelectActivity activity;
    CityJobItemClickListener(CitySelectActivity csa) {
        this.activity = csa;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            final JobFilterItem item = (JobFilterItem) activity.payTypeOptions.get(position);
            if (item != null) {
                // The any row clears every specific pick, e.g. {X, Y} becomes {不限}. Tapping it
                // while it is checked unchecks it and leaves nothing selected.
                if (item.getName() != null && item.getName().equals("不限")) {
                    if (activity.selectedPayTypes.contains(item)) {
                        item.setCheck(false);
                        activity.selectedPayTypes.remove(item);
                    } else {
                        item.setCheck(true);
                        if (!activity.selectedPayTypes.isEmpty()) {
                            for (Object obj : activity.selectedPayTypes) {
                                ((JobFilterItem) obj).setCheck(false);
                            }
                            activity.selectedPayTypes.clear();
                        }
                        activity.selectedPayTypes.add(item);
                    }
                } else {
                    if (activity.selectedPayTypes.contains(item)) {
                        item.setCheck(false);
                        activity.selectedPayTypes.remove(item);
                    } else {
                        item.setCheck(true);
                        activity.selectedPayTypes.add(item);
                        ((JobFilterItem) activity.payTypeOptions.get(0)).setCheck(false);
                        if (activity.selectedPayTypes.contains(activity.payTypeOptions.get(0))) {
                            activity.selectedPayTypes.remove(activity.payTypeOptions.get(0));
                        }
                    }
                }
                activity.payTypeAdapter.notifyDataSetChanged();
                activity.submitFilter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
