/*
 * Holds one list row's label view and the adapter given at construction.
 */
package com.bririlin.fragment.adapter;

import android.widget.TextView;

class SelectTypeHolder {
	final SelectTypeAdapter adapter;

	SelectTypeHolder(SelectTypeAdapter adapter) {
		this.adapter = adapter;
	}

	TextView label;
}
