/*
 * Opens the tapped help entry's url in WebBrowserActivity through the extra_url extra, which
 * WebBrowserActivity reads.
 */
package com.albefen.protect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HelpItemClickListener implements AdapterView.OnItemClickListener {

	final ProtectHelpActivity activity;
	HelpItemClickListener(ProtectHelpActivity paramActivity) {
		this.activity = paramActivity;
	}
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position is used directly as an index into activity.items, which HelpListCallback fills
		// in the order the server sends.
		this.activity.startActivity(new Intent(this.activity,
				WebBrowserActivity.class).putExtra("extra_url",
				((HelpItem) this.activity.items.get(position)).url));
	}

}
