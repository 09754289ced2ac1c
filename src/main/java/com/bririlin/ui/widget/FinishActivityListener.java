/*
 * Click listener that finishes the activity given at construction; DialogUtils.back attaches it to
 * header back buttons.
 */
package com.bririlin.ui.widget;

import android.app.Activity;
import android.view.View;

class FinishActivityListener implements View.OnClickListener {

    private final Activity activity;

    FinishActivityListener(Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
