/*
 * Handles TagActivity's messages on its handler. Message 100 carries the tag list reply and draws
 * it. Message 101 signals a saved selection and finishes with the count as "tags" and the joined
 * names as "tag".
 */
package com.albefen.resume;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.rallano.model.TagListResponse;
import com.rallano.model.TagModel;

import java.util.List;

class TagMessageCallback implements Handler.Callback {

    final TagActivity activity;

    TagMessageCallback(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs for every message, so both codes end the wait indicator.
        activity.showWait(false);
        switch (msg.what) {
        // 我的标签
            case 100:
                if (msg.obj != null && (msg.obj instanceof TagListResponse)) {
                    List<TagModel> data = ((TagListResponse) msg.obj).getData().getTagList();
                    activity.showTags(data);
                }
                break;
            // 保存成功
            case 101:
                // 回传数量
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("tags", activity.selectedTags.size()).putExtra("tag", activity.tagNames));
                activity.finish();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
