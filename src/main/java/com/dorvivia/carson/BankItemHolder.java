/*
 * Row holder that caches an ImageView and a name TextView, with a BankAdapter reference set at
 * construction.
 */
package com.dorvivia.carson;

import android.widget.ImageView;
import android.widget.TextView;

class BankItemHolder {
	
	ImageView imageView;
	TextView  nameView;
    final BankAdapter adapter;

    BankItemHolder(BankAdapter bankAdapter) {
        adapter = bankAdapter;
    }
}
