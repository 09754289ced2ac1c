/*
 * Opens ActivityDetailActivity2 for the tapped row of the banner list, passing the item's id as
 * the activity_id extra.
 */
package com.bririlin.guangchang;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击列表项打开活动详情
 */
class BannerItemClickListener implements AdapterView.OnItemClickListener {

    final BannerGuangChangActivity activity;

    BannerItemClickListener(BannerGuangChangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 列表第 0 项为头部，数据从 position 1 开始
        if (activity.items != null && activity.items.size() > 0 && position > 0 && position <= activity.items.size()) {
            Intent intent = new Intent(activity, ActivityDetailActivity2.class);
            // Example: tapping position 3 reads items.get(2). Position 0, the header, and
            // positions past the list size are filtered out by the check above.
            intent.putExtra("activity_id", activity.items.get(position - 1).getId());
            activity.startActivity(intent);
        }
    }

}
