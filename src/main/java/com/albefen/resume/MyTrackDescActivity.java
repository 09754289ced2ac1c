/*
 * Editor for an experience description that arrives as the "summary" extra and goes back as a
 * "summary" result with RESULT_OK. The text is prefilled, TrackDescTextWatcher shows its length
 * live, and saving requires 1 to 1000 characters after trimming. Leaving through the back key or
 * the back button goes through confirmExit. That method finishes directly when nothing changed;
 * otherwise it asks via a dialog whose buttons are SaveConfirmListener and DiscardConfirmListener.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.ui.widget.DialogBuilder;

public class MyTrackDescActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 输入计数控件
     */
    TextView countView;
    /**
     * 输入框
     */
    EditText contentEdit;
    /**
     * 返回按钮
     */
    private RelativeLayout backLayout;
    /**
     * 保存按钮
     */
    private View saveView;
    /**
     * 原始内容
     */
    private String originalSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_track_summary);
        // readSummary must run before bindListeners, which uses originalSummary, and findViews
        // must run before bindListeners, which uses the views.
        readSummary(); // 读取经历
        findViews(); // 绑定控件
        bindListeners(); // 绑定监听器

    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // The default back handling is not called, so the screen only closes through confirmExit.
        confirmExit();
    }

    /**
     * 读取经历
     */
    private void readSummary() {
        // 获取传入数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            originalSummary = bundle.getString("summary");
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        saveView.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        // The watcher is attached before the setText below, so prefilled text already updates the
        // counter.
        contentEdit.addTextChangedListener(new TrackDescTextWatcher(this));
        // 根据原经历信息来决定输入框内文字
        if (originalSummary != null && !originalSummary.equals(""))
            contentEdit.setText(originalSummary);
    }

    /**
     * 控件查找
     */
    private void findViews() {
        countView = (TextView) findViewById(R.id.track_desc_left_count);
        contentEdit = (EditText) findViewById(R.id.track_desc_content);
        backLayout = (RelativeLayout) findViewById(R.id.my_back_layout);
        saveView = findViewById(R.id.save_view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 保存
            case R.id.save_view:
                if (validateContent()) {
                    // The trimmed text is returned, matching exactly what validateContent checked.
                    setResult(RESULT_OK, new Intent().putExtra("summary", contentEdit.getText().toString().trim()));
                    finish();
                }
                break;
            // 退出
            case R.id.my_back_layout:
                confirmExit();
                break;
        }
    }

    /**
     * 校验内容
     */
    private boolean validateContent() {
        // Accepts a trimmed length from 1 to 1000; for example, 1001 characters shows a toast and
        // keeps the screen open.
        String content = contentEdit.getText().toString().trim();
        if (content.equals("")) {
            showToast("请填写经历描述");
            return false;
        } else if (content.length() > 1000) {
            showToast("少年，你的经验太丰富了，少几个字就让你过。");
            return false;
        }
        return true;
    }

    /**
     * 询问保存或取消修改
     */
    private void confirmExit() {

        // Trace of the cases: empty text shows a toast and stays. Text equal to originalSummary
        // finishes without a result. Changed text within limits opens the save prompt. Changed
        // text over 1000 characters only shows validateContent's toast.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写经历描述");
            return;
        }

        if (!TextUtils.isEmpty(content) && content.equals(originalSummary)) {
            finish();
            return;
        }

        if (validateContent()) {
            DialogBuilder builder = new DialogBuilder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("内容已编辑，是否需要保存？");
            builder.setPositiveButton("是", new SaveConfirmListener(this));
            builder.setNegativeButton("否", new DiscardConfirmListener(this));
            builder.create().show();
        }
    }

}
