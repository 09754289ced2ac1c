/*
 * Keeps one sex-option row's label view and the adapter that made it.
 */
package com.bririlin.fragment.adapter;

import android.widget.TextView;

class SelectSexHolder {

    TextView label;

    final SelectSexAdapter adapter;


    SelectSexHolder(SelectSexAdapter adapter) {
        this.adapter = adapter;
    }

}
