/*
 * Third resume step: it collects a free-text experience summary and posts it together with the
 * values handed over by the previous step. onCreate reads those intent extras and the stored user
 * ID into package-visible fields. ResumeSaveRequest reads the same fields when Volley builds the
 * POST body. The submit button runs validation, then a network check, then the request, whose
 * outcome goes to ResumeSubmitListener or ResumeSaveErrorListener.
 */
package com.albefen.resume;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.albefen.config.AppConfig;
import com.bririlin.api.ApiUrls;
import com.bririlin.common.ToastUtil;
import com.bririlin.helper.NetworkUtils;
import com.bririlin.jianzhidaren.BaseActivity;

public class MyResumeWriteThreeActivity extends BaseActivity implements View.OnClickListener {

    TextView titleView;
    private Button submitButton; // 提交按钮
    private TextView backView; // 返回按钮

    private EditText summaryInput; // 经历输入框
    private String saveUrl; // 保存经历信息URL

    /**
     * The fields below are package-visible because ResumeSaveRequest reads them directly while
     * building the form parameters.
     */
    String birthday; // 生日
    String height; // 身高
    String degree; // 文化程度
    String school; // 学校名称
    String summary; // 经历
    /** 个人优势字段 **/
    String language = "";
    String bbh = "";
    /**
     * Stays -1 when no "health_record" extra is passed, and is then sent as the string "-1".
     */
    int healthRecord = -1;

    private SharedPreferences prefs; // shared preferences
    String userId; // 用户ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.my_resume_write_three);

        // 初始化参数
        prefs = getSharedPreferences("jrdr.setting", Context.MODE_PRIVATE);
        // An empty string is used when no user ID has been stored under "userId".
        userId = prefs.getString("userId", "");

        saveUrl = ApiUrls.saveResumeUrl;

        // 加载布局资源
        backView = (TextView) findViewById(R.id.back_text_view);
        submitButton = (Button) findViewById(R.id.submit_button);
        titleView = (TextView) findViewById(R.id.title_view);
        summaryInput = (EditText) findViewById(R.id.tag_input);
        summaryInput.addTextChangedListener(new ResumeTextWatcher(this));

        backView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        /** 从上个页面传递过来的数据存储 **/
        birthday = getIntent().getStringExtra("birthday");
        height = getIntent().getStringExtra("height");
        degree = getIntent().getStringExtra("degree");
        school = getIntent().getStringExtra("school");

        /** 个人优势 **/
        language = getIntent().getStringExtra("language");
        bbh = getIntent().getStringExtra("bbh");
        healthRecord = getIntent().getIntExtra("health_record", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 验证经历
     * 
     * @return
     */
    private boolean validateSummary() {
        // Also stores the text in summary, which ResumeSaveRequest sends, so this must run before
        // submitResume. Whitespace at the ends does not count toward the 20-character minimum; for
        // example, 19 letters padded with spaces is rejected.
        summary = summaryInput.getText().toString();
        if (summary == null || summary.trim().length() < 20) {
            ToastUtil.showToast("请输入20字以上的经历方便您更好的找到兼职!");
            return false;
        }
        return true;
    }

    /**
     * 提交经历信息
     */
    private void submitResume() {
        // Shows the wait indicator; ResumeSaveErrorListener hides it again on failure.
        showWait(true);

        // 发起volley请求
        ResumeSaveRequest jsonObjectRequest = new ResumeSaveRequest(this, Request.Method.POST, saveUrl, new ResumeSubmitListener(this), new ResumeSaveErrorListener(this));
        queue.add(jsonObjectRequest);
        // The timeout is AppConfig.timeoutSeconds converted to milliseconds, with one retry and a
        // backoff multiplier of 1.0.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1, 1.0F));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_button:
                // Validation runs before the network check, so a too-short summary is reported
                // even when offline.
                if (validateSummary()) {
                    if (NetworkUtils.isNetworkAvailable(this)) // 网络可用的情况下提交数据
                        submitResume();
                    else
                        ToastUtil.showToast("网络连接不可用,请检查网络!");
                }
                break;

            case R.id.back_text_view:
                finish();
                break;
        }
    }
}
