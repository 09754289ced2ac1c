/*
 * Single-choice click handler for option TextViews: resets every view in
 * DatePickerHelper.optionViews to the unselected background and text color, then highlights the
 * clicked view and stores its text in DatePickerHelper.selectedOption.
 */
package com.bririlin.ui.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

class OptionSelectListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        //重置所有选项的背景和文字颜色
        Resources res = v.getContext().getResources();
        // Resetting every option first leaves only the clicked one highlighted.
        for (int n = 0; n < DatePickerHelper.optionViews.size(); n++) {
            Drawable Drawable = res.getDrawable(2130837698);
            DatePickerHelper.optionViews.get(n).setBackgroundDrawable(Drawable);
            DatePickerHelper.optionViews.get(n).setTextColor(res.getColor(2131165228));
        }
        // The clicked view must be a TextView, as these casts assume.
        DatePickerHelper.selectedOption = ((TextView) v).getText().toString();
        v.setBackgroundDrawable(res.getDrawable(2131165238));
        ((TextView) v).setTextColor(res.getColor(2131165223));

    }
}
