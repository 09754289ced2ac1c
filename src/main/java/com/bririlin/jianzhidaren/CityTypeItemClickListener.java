/*
 * Handles taps in CitySelectActivity's job type filter. Each tap flips the row's check flag and
 * its presence in selectedTypes. The "不限" (any) row replaces all specific picks, and any specific
 * pick removes it. The adapter is then redrawn and submitFilter resends the filter.
 */
package com.bririlin.jianzhidaren;

import android.view.View;
import android.widget.AdapterView;

import com.rallano.model.JobTypeItem;

class CityTypeItemClickListener implements AdapterView.OnItemClickListener {
    final CitySelectActivity activity;
    CityTypeItemClickListener(CitySelectActivity csa) {
        this.activity = csa;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            final JobTypeItem item = (JobTypeItem) activity.typeOptions.get(position);
            if (item != null) {
                // Selecting "不限" while {A, B} is chosen unchecks both and leaves {不限}. Deselecting
                // it leaves the selection empty.
                if (item.getName() != null && item.getName().equals("不限")) {
                    if (activity.selectedTypes.contains(item)) {
                        item.setCheck(false);
                        activity.selectedTypes.remove(item);
                    } else {
                        item.setCheck(true);
                        if (!activity.selectedTypes.isEmpty()) {
                            for (Object obj : activity.selectedTypes) {
                                ((JobTypeItem) obj).setCheck(false);
                            }
                            activity.selectedTypes.clear();
                        }
                        activity.selectedTypes.add(item);
                    }
                } else {
                    if (activity.selectedTypes.contains(item)) {
                        item.setCheck(false);
                        activity.selectedTypes.remove(item);
                    } else {
                        item.setCheck(true);
                        activity.selectedTypes.add(item);
                        ((JobTypeItem) activity.typeOptions.get(0)).setCheck(false);
                        if (activity.selectedTypes.contains(activity.typeOptions.get(0))) {
                            activity.selectedTypes.remove(activity.typeOptions.get(0));
                        }
                    }
                }
                activity.typeAdapter.notifyDataSetChanged();
                activity.submitFilter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
