/*
 * Row-tap handler for MyResumeWriteActivity2. It records which slot was tapped, starts photo
 * picking, and keeps the tapped row's progress bar and avatar view in the activity's fields.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.rallano.view.RoundImageView;
import com.bririlin.cache.BitmapUtils;

class WriteActivity2ItemClickListener implements AdapterView.OnItemClickListener {

    final MyResumeWriteActivity2 activity;

    WriteActivity2ItemClickListener(MyResumeWriteActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Slots are numbered from 1; for example, position 0 becomes "1".
        activity.uploadType = String.valueOf(position + 1);
        BitmapUtils.pickPhoto(MyResumeWriteActivity2.instance, MyResumeWriteActivity2.instance, MyResumeWriteActivity2.instance, MyResumeWriteActivity2.instance);

        // 获取被选中的头像
        activity.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        activity.avatarView = (RoundImageView) view.findViewById(R.id.avatar_view);
    }
}
