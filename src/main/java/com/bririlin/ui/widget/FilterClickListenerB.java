/*
 * Passes the clicked view's id to DatePickerHelper.onSecondOptionClick and does nothing else.
 */
package com.bririlin.ui.widget;

import android.view.View;

class FilterClickListenerB implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DatePickerHelper.onSecondOptionClick(v.getId());
    }
}
