/*
 * Holds one question row's avatar and four text views so getView can reuse them, along with the
 * adapter that created it.
 */
package com.bririlin.fragment.adapter;

import android.widget.TextView;

import com.rallano.view.RoundImageView;

class ActivityDetailHolder {

    RoundImageView photo;
    TextView userName, questionTime, question, answer;

    final ActivityDetailAdapter adapter;

    ActivityDetailHolder(ActivityDetailAdapter adapter) {
        this.adapter = adapter;
    }

}
