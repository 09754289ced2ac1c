/*
 * Toggles a sex filter choice in CitySelectActivity, then redraws sexAdapter and calls
 * submitFilter. selectedSexes holds the picks and each SexItem's check flag mirrors membership.
 * The "不限" (any) row and the specific rows never stay selected together.
 */
package com.bririlin.jianzhidaren;

import android.view.View;
import android.widget.AdapterView;

import com.rallano.model.SexItem;

class CityTradeItemClickListener implements AdapterView.OnItemClickListener {
    final CitySelectActivity activity;
    CityTradeItemClickListener(CitySelectActivity csa) {
        this.activity = csa;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            final SexItem item = (SexItem) activity.sexOptions.get(position);
            if (item != null) {
                // Choosing "不限" unchecks and removes all current picks before adding itself.
                // Tapping it again when it is checked empties the selection.
                if (item.getName() != null && item.getName().equals("不限")) {
                    if (activity.selectedSexes.contains(item)) {
                        item.setCheck(false);
                        activity.selectedSexes.remove(item);
                    } else {
                        item.setCheck(true);
                        if (!activity.selectedSexes.isEmpty()) {
                            for (Object obj : activity.selectedSexes) {
                                ((SexItem) obj).setCheck(false);
                            }
                            activity.selectedSexes.clear();
                        }
                        activity.selectedSexes.add(item);
                    }
                } else {
                    if (activity.selectedSexes.contains(item)) {
                        item.setCheck(false);
                        activity.selectedSexes.remove(item);
                    } else {
                        item.setCheck(true);
                        activity.selectedSexes.add(item);
                        ((SexItem) activity.sexOptions.get(0)).setCheck(false);
                        if (activity.selectedSexes.contains(activity.sexOptions.get(0))) {
                            activity.selectedSexes.remove(activity.sexOptions.get(0));
                        }
                    }
                }
                activity.sexAdapter.notifyDataSetChanged();
                activity.submitFilter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
