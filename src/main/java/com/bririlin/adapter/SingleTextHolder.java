/*
 * Holder that caches the single text view of one row.
 */
package com.bririlin.adapter;

import android.widget.TextView;

class SingleTextHolder {

    TextView text;
}
