/*
 * Holder that caches four text views of one list row.
 */
package com.bririlin.adapter;

import android.widget.TextView;

public class FourTextItemHolder {

    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
}
