/*
 * Keeps a counter label in step with an input field, shown as the character count over a fixed
 * 1000.
 */
package com.albefen.resume;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 功能：简历文本输入
 */
class ResumeTextWatcher implements TextWatcher {

    final MyResumeWriteThreeActivity activity;

    ResumeTextWatcher(MyResumeWriteThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the trimmed text, so leading and trailing spaces are ignored; for example, "  ab
        // " shows 2/1000.
        String text = s.toString().trim();
        if ("".equals(text)) {
            activity.titleView.setText("0/1000");
        } else {
            activity.titleView.setText(text.length() + "/1000");
        }
    }

}
