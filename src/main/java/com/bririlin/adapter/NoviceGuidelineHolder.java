/*
 * Holder that caches the single text view of a NoviceGuidelineAdapter row.
 */
package com.bririlin.adapter;

import android.widget.TextView;

class NoviceGuidelineHolder {

    final NoviceGuidelineAdapter adapter;

    NoviceGuidelineHolder(NoviceGuidelineAdapter noviceguidelineadapter) {
        adapter = noviceguidelineadapter;
    }

    TextView text;
}
