/*
 * Click handler that closes the AgreementActivity it was built with by calling finish on it.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class AgreementCloseListener implements View.OnClickListener {
    final AgreementActivity activity;
    AgreementCloseListener(AgreementActivity aa) {
        this.activity = aa;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
