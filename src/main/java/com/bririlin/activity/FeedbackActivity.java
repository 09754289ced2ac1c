/*
 * Feedback screen: the user types up to 300 characters, which are posted together with the login
 * parameters to the feedback endpoint. The activity is its own request callback; success and
 * network failure become handler messages 200 and 201, which FeedbackHandlerCallback turns into
 * dialogs. The submit button stays disabled while a request is pending, and
 * FeedbackDismissListener re-enables it when a non-success dialog is closed.
 */
package com.bririlin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestCallback;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.ui.widget.DialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements
        View.OnClickListener, RequestCallback {
    private RelativeLayout backLayout;
    /**
     * These fields are package-visible so that FeedbackTextWatcher and FeedbackDismissListener can
     * reach these views.
     */
    EditText contentEdit;
    TextView countText;
    Button submitButton;
    /**
     * Created during field initialisation on the thread that builds the activity, so messages from
     * the request callbacks are handled on that thread's looper.
     */
    private Handler handler = new Handler(new FeedbackHandlerCallback(this));

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_layout);
        initViews();
        bindListeners();
    }

    private void initViews() {
        countText = (TextView) findViewById(R.id.tv_count);
        backLayout = (RelativeLayout) findViewById(R.id.btn_back);
        submitButton = (Button) findViewById(R.id.btn_submit);
        contentEdit = (EditText) findViewById(R.id.et_content);
    }

    /**
     * Accepts 1 to 300 characters; an empty box or longer text shows a toast and returns false.
     * For example, 301 characters are rejected and exactly 300 pass.
     */
    private boolean checkContent() {
        String content = contentEdit.getText().toString();
        if (content != null && !content.equals("")) {
            if(content.length()>300){
                showToast("您的宝贵意见有点长哦");
                return false;
            }
            return true;
        } else {
            showToast("请提出您宝贵的意见");
            return false;
        }
    }

    public void showAlertDialog(String message, String title) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        // The title chooses the button: the success title gets a listener that finishes the
        // activity, and any other title gets one that re-enables submit.
        if (title.equals("发送成功")) {
            builder.setPositiveButton("加油吧", new FeedbackConfirmListener(
                    this, title));
        } else {
            builder.setPositiveButton("确 定",
                    new FeedbackDismissListener(this));
        }
        builder.create().show();
    }

    private void bindListeners() {
        contentEdit.addTextChangedListener(textWatcher);
        backLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    TextWatcher textWatcher = new FeedbackTextWatcher(this);

    private void submitFeedback() {
        // When AppUtil.isFastClick reports a rapid repeat tap, nothing is sent and the button
        // stays enabled.
        if (AppUtil.isFastClick()) {
            return;
        }
        // Stays disabled until a non-success dialog's button re-enables it, which prevents
        // repeated submits while the request is pending.
        submitButton.setClickable(false);
        showWait(true);

        FormParams params = AppUtil.buildLoginParams(this);
        params.addParam("content", contentEdit.getText().toString());
        RequestHelper.post(ApiUrls.FEEDBACK_URL, this, params, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                if (checkContent()) {
                    submitFeedback();
                }
                break;
        }
    }

    @Override
    public void requestSuccess(String result) {

        try {
            JSONObject json = new JSONObject(result);
            // Only status 1 counts as success; any other status shows a toast, and a body without
            // a numeric status is only logged.
            int status = json.getInt("status");
            if (status == 1) {
                handler.sendEmptyMessage(200);
            } else {
                showToast("您的账户不存在或者被列为黑户");
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void requestError(VolleyError error) {
        handler.sendEmptyMessage(201);
    }

}
