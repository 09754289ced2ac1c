/*
 * Tag picker. On start it posts the login parameters to the tag list URL, and
 * TagListResponseListener passes a good reply through handler as message 100. TagMessageCallback
 * then calls showTags, which draws each tag into the flow layout. The selection lives in
 * selectedTags and is changed by showTags and by TagItemClickListener taps. Confirm checks the
 * count and posts the comma-joined names; on success, message 101 returns the count and the names
 * as results.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallano.model.TagModel;
import com.rallano.view.FlowLayout;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TagActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 标签流
     */
    private FlowLayout tagFlow;
    /**
     * 确定存储
     */
    private RelativeLayout confirmLayout;
    /**
     * 后退
     */
    private RelativeLayout backLayout;

    /**
     * 选中的标签
     */
    List<TagModel> selectedTags = new ArrayList<TagModel>();

    /**
     * 处理消息响应
     */
    Handler handler = new Handler(new TagMessageCallback(this));

    /**
     * 标签集合字符串
     */
    String tagNames;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_track_tags);

        findViews();// 绑定控件
        setListeners(); // 设置监听器
        // findViews must run first because showTags adds its views to tagFlow.
        loadTags(); // 加载标签
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        confirmLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    /**
     * 读取tag并绑定至视图
     * 
     * @param tagList
     */
    final void showTags(List<TagModel> tagList) {

        // A null list is ignored; otherwise every call appends views, because the flow is not
        // cleared between calls.
        if (tagList == null)
            return;

        // 绑定至视图
        for (TagModel tag : tagList) {
            // Tags the server marks as used (used == 1) are added once and drawn selected; others
            // are removed and drawn plain. contains and remove rely on TagModel.equals. No cap
            // applies here, so more than 8 tags can end up selected.
            if (tag.getUsed() == 1) {
                if (!selectedTags.contains(tag))
                    selectedTags.add(tag);

                addTagView(tag, true);
            } else {
                if (selectedTags.contains(tag))
                    selectedTags.remove(tag);
                addTagView(tag, false);
            }
        }

    }

    /**
     * 加载标签
     */
    private void loadTags() {
        // The wait indicator is hidden by TagMessageCallback on success, or by
        // TagListResponseListener on failure.
        showWait(true);
        FormParams params = AppUtil.buildLoginParams(this); // 构建请求参数
        RequestHelper.post(ApiUrls.tagListUrl, this, params, new TagListResponseListener(this)); // 发送请求
    }

    private void submitTags() {
        showWait(true);

        StringBuilder sb = new StringBuilder();
        for (TagModel tagModel : selectedTags)
            sb.append(tagModel.getName()).append(",");

        // Drops the trailing comma; for example, tags A and B give "A,B," and then "A,B". This
        // needs at least one tag, which checkTagCount guarantees before this runs.
        sb.deleteCharAt(sb.length() - 1);
        // Kept so that TagMessageCallback can return the joined names after the save succeeds.
        tagNames = sb.toString();

        FormParams params = AppUtil.buildLoginParams(this);
        params.addParam("tag", sb.toString());
        RequestHelper.post(ApiUrls.saveTagsUrl, this, params, new TagSubmitResponseListener(this));// 发送请求
    }

    /**
     * 控件查找
     */
    private void findViews() {
        backLayout = (RelativeLayout) findViewById(R.id.my_back_layout);
        confirmLayout = (RelativeLayout) findViewById(R.id.tags_confirm_layout);
        tagFlow = (FlowLayout) findViewById(R.id.tagfFlow);
    }

    /**
     * 添加标签
     * 
     * @param tag
     */
    @SuppressWarnings("deprecation")
    private void addTagView(TagModel tag, boolean selected) {
        // 生成标签视图
        View tagView = getLayoutInflater().inflate(R.layout.job_tag_cell, null);

        LinearLayout tagLayout = (LinearLayout) tagView.findViewById(R.id.job_flag_background);
        TextView tagNameView = (TextView) tagView.findViewById(R.id.job_flag_name);

        if (selected) {
            tagLayout.setBackgroundResource(R.drawable.my_tag_selected);
            tagNameView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tagNameView.setTextColor(Color.parseColor("#666666"));
            tagLayout.setBackgroundResource(R.drawable.my_tag_cancel);
        }

        // The TagModel is stored on the view so that TagItemClickListener can find which tag was
        // tapped.
        tagView.setTag(tag);
        tagView.setOnClickListener(new TagItemClickListener(this));
        tagNameView.setText(tag.getName());
        tagFlow.addView(tagView);
    }

    /**
     * 标签数量检查
     * 
     * @return true 正常
     */
    private boolean checkTagCount() {
        // The allowed range is 1 to 8 selected tags. For example, 9 is refused with a toast; this
        // can happen when the server marks many tags as used.
        if (selectedTags.size() > 8) {
            showToast("最多只能选择8个标签哦！");
            return false;
        } else if (selectedTags.size() <= 0) {
            showToast("请选择标签");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 后退
            case R.id.my_back_layout:
                finish();
                break;
            // 保存
            case R.id.tags_confirm_layout:
                if (checkTagCount())
                    submitTags();
                break;
        }
    }
}
