/*
 * Passes the clicked view's id to DatePickerHelper.onFourthOptionClick and does nothing else.
 */
package com.bririlin.ui.widget;

import android.view.View;

class FilterClickListenerD implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DatePickerHelper.onFourthOptionClick(v.getId());
    }
}
