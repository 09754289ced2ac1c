/*
 * Holder that caches the four text views of one row.
 */
package com.bririlin.adapter;

import android.widget.TextView;

class FourTextHolder {


    TextView firstText;
    TextView secondText;
    TextView thirdText;
    TextView fourthText;

}
