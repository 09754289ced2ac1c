/*
 * Passes the clicked view's id to DatePickerHelper.onThirdOptionClick and does nothing else.
 */
package com.bririlin.ui.widget;

import android.view.View;

class FilterClickListenerC implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DatePickerHelper.onThirdOptionClick(v.getId());
    }
}
