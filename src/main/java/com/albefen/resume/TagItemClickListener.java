/*
 * Toggles one tag cell. A selected tag is removed from the activity's selectedTags and restyled
 * grey. An unselected tag is added and restyled as selected only while fewer than 8 are selected.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallano.model.TagModel;

class TagItemClickListener implements View.OnClickListener {

    final TagActivity activity;

    TagItemClickListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onClick(View view) {
        // The model comes from the view tag set in addTagView.
        TagModel tagModel = (TagModel) view.getTag();
        // 获取视图
        LinearLayout tagLayout = (LinearLayout) view.findViewById(R.id.job_flag_background);
        TextView tagNameView = (TextView) view.findViewById(R.id.job_flag_name);

        // 设定新背景
        if (activity.selectedTags.contains(tagModel)) {
            tagNameView.setTextColor(Color.parseColor("#666666"));
            tagLayout.setBackgroundResource(R.drawable.my_tag_cancel);
            activity.selectedTags.remove(tagModel);
        } else {
            // With 8 already selected, the tap only shows a toast and the cell keeps its plain
            // style.
            if (activity.selectedTags.size() >= 8)
                activity.showToast("最多只能选择8个标签哦！");
            else {
                activity.selectedTags.add(tagModel);
                tagLayout.setBackgroundResource(R.drawable.my_tag_selected);
                tagNameView.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }
}
