/*
 * Caches one pay-type row's label view and keeps the adapter that created it.
 */
package com.bririlin.fragment.adapter;

import android.widget.TextView;

class SelectPayTypeHolder {

    TextView label;

    final SelectPayTypeAdapter adapter;

    SelectPayTypeHolder(SelectPayTypeAdapter adapter) {
        this.adapter = adapter;
    }

}
