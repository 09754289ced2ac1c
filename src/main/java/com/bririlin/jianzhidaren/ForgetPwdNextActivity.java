/*
 * Runs the second step of password reset. It reads the phone and code extras that
 * ForgetPwdActivity puts in the intent and takes a new password. It posts all three to
 * RESET_PASSWORD, with the password encoded, and hands the reply to SetPasswordCallback. The
 * confirm and back buttons go through listener objects that are given this activity. The hardware
 * back key is consumed, so the title bar button is the way to leave.
 */
package com.bririlin.jianzhidaren;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.albefen.util.PasswordEncoder;
import com.bririlin.api.ApiUrls;
import com.bririlin.callback.FormParams;
import com.bririlin.callback.RequestHelper;
import com.bririlin.helper.AppUtil;

public class ForgetPwdNextActivity extends BaseActivity {

    String phone;
    private String verifyCode;
    private EditText newPasswordInput;
    private Button confirmButton;
    SharedPreferences settings;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        settings = getSharedPreferences("jrdr.setting", MODE_PRIVATE);
        // Assumes the intent carries extras; the keys "telephone" and "code" must match those set
        // in ForgetPwdActivity.openNextStep.
        Bundle bundle = getIntent().getExtras();
        phone = bundle.getString("telephone");
        verifyCode = bundle.getString("code");
        newPasswordInput = (EditText) findViewById(R.id.et_forgetpwd);
        backButton = (ImageView) findViewById(R.id.titlebar_back);
        backButton.setOnClickListener(new ForgetPwdNextCloseListener(this));
        confirmButton = (Button) findViewById(R.id.btn_forgetpwd_confirm);
        confirmButton.setOnClickListener(new ForgetPwdNextSubmitListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for KEYCODE_BACK consumes the event so the screen stays open; all other
        // keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK
                ? true : super.onKeyDown(keyCode, event);
    }

    /**
     * Length is counted after trimming. Example: "  abc12 " becomes "abc12", which is 5 characters
     * and fails.
     */
    final boolean isPasswordValid() {
        String pwd = newPasswordInput.getText().toString().trim();
        if (pwd != null && pwd.length() >= 6) {
            return true;
        } else {
            showToast("请输入至少6位的新密码!");
            return false;
        }
    }

    public void submitNewPassword() {
        showWait(true);
        String newpwd = newPasswordInput.getText().toString().trim();

        FormParams form = AppUtil.buildLoginParams(this);
        form.addParam("telephone", phone);
        form.addParam("code", "" + verifyCode);
        // The trimmed password is sent only in its PasswordEncoder form. This method does not call
        // isPasswordValid itself.
        form.addParam("new_password", PasswordEncoder.encode(newpwd));
        RequestHelper.post(ApiUrls.RESET_PASSWORD, this, form,
                new SetPasswordCallback(this));
    }
}
