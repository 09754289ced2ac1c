/*
 * Click handler that closes FeiJiPageActivity by finishing it, whichever view is clicked.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class FeiJiPageCloseListener implements View.OnClickListener {

	final FeiJiPageActivity activity;

	FeiJiPageCloseListener(FeiJiPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
