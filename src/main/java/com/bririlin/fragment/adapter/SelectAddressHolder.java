package com.bririlin.fragment.adapter;

import android.widget.TextView;

/**
 * Caches the single tab label for SelectAddressAdapter.
 */
class SelectAddressHolder {

    TextView name;

    final SelectAddressAdapter adapter;

    SelectAddressHolder(SelectAddressAdapter adapter) {
        this.adapter = adapter;
    }

}
