/*
 * Click handler that calls finish on the BankActivity given to its constructor, closing that
 * screen.
 */
package com.dorvivia.carson;

import android.view.View;

class BankFinishClickListener implements android.view.View.OnClickListener {
    final BankActivity activity;

    BankFinishClickListener(BankActivity bankActivity) {
        activity = bankActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
