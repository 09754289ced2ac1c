/*
 * Runs the first step of password recovery: the user enters a phone number, asks the server for a
 * verification code by text or by voice, then submits the code for checking. Both code buttons go
 * through requestCode, which posts to SEND_CODE and hands the reply to SendCodeCallback; the
 * confirm button validates the form and posts to CHECK_CODE through VerifyCodeCallback. The
 * requesting and disabled flags are shared by these paths and gate every new request. openNextStep
 * passes phone and code to ForgetPwdNextActivity under request code 101, and onActivityResult
 * closes this screen when that step reports RESULT_OK.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;
import com.bririlin.helper.Validator;

public class ForgetPwdActivity extends BaseActivity implements OnClickListener {

    private EditText phoneInput;
    private EditText codeInput;
    TextView getCodeText;
    private Button submitButton;
    private ImageView backButton;
    private TextView voiceCodeText;

    SharedPreferences settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        settings = getSharedPreferences("jrdr.setting", MODE_PRIVATE);
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        phoneInput = (EditText) findViewById(R.id.tel);
        codeInput = (EditText) findViewById(R.id.et_auth_code);
        getCodeText = (TextView) findViewById(R.id.get_auth_code);
        submitButton = (Button) findViewById(R.id.btn_inputcode_confirm);
        backButton = (ImageView) findViewById(R.id.titlebar_back);
        voiceCodeText = (TextView) findViewById(R.id.get_voice_code);
    }

    private void bindListeners() {
        getCodeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        voiceCodeText.setOnClickListener(this);
    }

    /**
     * Checks the code before the phone and returns at the first failure, so at most one toast is
     * shown per tap.
     */
    public boolean isFormValid() {
        String requestCode = codeInput.getText().toString().trim();
        if (requestCode == null || requestCode.equals("")) {
            showToast("验证码错误");
            return false;
        }

        String phone = phoneInput.getText().toString().trim();
        if (!Validator.isMobileNumber(phone)) {
            showToast("请输入正确的手机号码");
            return false;
        }

        return true;
    }

    /**
     * requesting blocks new send and check requests while one is pending; disabled blocks only the
     * two send buttons, and countdownTask clears it when its countdown ends.
     */
    boolean requesting = false, disabled = false;
    /**
     * Seconds left in the resend countdown; it is put back to 60 on reaching zero so the next
     * countdown starts full.
     */
    int countdownSeconds = 60;
    Handler handler = new Handler();

    /**
     * Each run takes one second off and reposts itself one second later. Example: starting from
     * 60, the first run shows "59s后重试"; the sixtieth run reaches 0, resets the counter, clears
     * disabled and restores the label without reposting, which ends the loop.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds == 0) {
                countdownSeconds = 60;
                disabled = false;
                getCodeText.setText("");
                getCodeText.setText("获取验证码");
            } else {
                getCodeText.setText("" + countdownSeconds + "s后重试");
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Does not test requesting itself; the onClick branches check requesting and disabled first.
     * The type parameter is 0 for the text-code button and 1 for the voice-code button.
     */
    public void requestCode(int type) {
        requesting = true;
        showWait(true);

        String phone = phoneInput.getText().toString().trim();

        // Starts from the common login parameters and adds the phone and the requested delivery
        // type.
        FormParams form = AppUtil.buildLoginParams(this);
        form.addParam("telephone", phone);
        form.addParam("type", String.valueOf(type));
        RequestHelper.post(ApiUrls.SEND_CODE, this, form,
                new SendCodeCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从ForgetPwdNextActivity finish回来的
        if (resultCode == RESULT_OK && requestCode == 101) {
            finish();
        }
    }

    private void checkCode() {
        // Ignores the tap while another request is pending, so repeated confirm taps send only one
        // check.
        if (!requesting) {
            requesting = true;
            showWait(true);
            String phone = phoneInput.getText().toString().trim();

            FormParams form = AppUtil.buildLoginParams(this);
            form.addParam("telephone", phone);
            form.addParam("code", codeInput.getText().toString().trim());
            RequestHelper.post(ApiUrls.CHECK_CODE,
                    this, form, new VerifyCodeCallback(this));
        }
    }

    /**
     * Reads both inputs again when called, so the next step gets whatever the fields hold at that
     * moment, trimmed.
     */
    final void openNextStep() {
        String code = codeInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();

        Intent intent = new Intent(this, ForgetPwdNextActivity.class);
        intent.putExtra("telephone", phone);
        intent.putExtra("code", code);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_auth_code:
                // The text and voice branches share this guard and the phone check, and they
                // differ only in the type passed to requestCode.
                if (requesting || disabled) {
                    break;
                }
                String phone = phoneInput.getText().toString().trim();
                if (Validator.isMobileNumber(phone)) {
                    requestCode(0);
                } else {
                    showToast(getResources().getString(R.string.login_check_tel_null));
                }
                break;
            case R.id.get_voice_code:
                if (requesting || disabled) {
                    break;
                }
                String voicephone = phoneInput.getText().toString().trim();
                if (Validator.isMobileNumber(voicephone)) {
                    requestCode(1);
                } else {
                    showToast(getResources().getString(R.string.login_check_tel_null));
                }
                break;
            case R.id.btn_inputcode_confirm:
                // The server check runs only after the local checks pass.
                if (isFormValid()) {
                    checkCode();
                }
                break;
            case R.id.titlebar_back:
                finish();
                break;
        }
    }
}
