/*
 * Dialog button handler that dismisses the dialog, finishes AuthenticationUserActivity2 and any
 * registered CertificationAutherActivity instance, then has a registered
 * AuthenticationProgressActivity reload its certification status.
 */
package com.bririlin.account;

import android.content.DialogInterface;

class AuthenticationUserActivity2FinishAllListener implements DialogInterface.OnClickListener {

    final AuthenticationUserActivity2 activity;


    AuthenticationUserActivity2FinishAllListener(AuthenticationUserActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        v.dismiss();

        activity.finish();

        // Each static instance field is null when no instance is registered, hence both checks.
        if (CertificationAutherActivity.instance != null) {
            CertificationAutherActivity.instance.finish();
        }

        // 更新认证进度
        if (AuthenticationProgressActivity.instance != null) {
            AuthenticationProgressActivity.instance.requestCertificationStatus();
        }
    }
}
