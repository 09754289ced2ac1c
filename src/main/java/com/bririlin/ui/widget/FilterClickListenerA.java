/*
 * Passes the clicked view's id to DatePickerHelper.onFirstOptionClick and does nothing else.
 */
package com.bririlin.ui.widget;

import android.view.View;

class FilterClickListenerA implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DatePickerHelper.onFirstOptionClick(v.getId());
    }
}
