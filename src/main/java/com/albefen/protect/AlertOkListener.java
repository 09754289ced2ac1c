/*
 * OK-button handler for the JavaScript alert dialog that WebBrowserChromeClient builds; its
 * onClick has no body.
 */
package com.albefen.protect;

import android.content.DialogInterface;

class AlertOkListener implements DialogInterface.OnClickListener
{
	final WebBrowserChromeClient client;

	AlertOkListener(WebBrowserChromeClient paramWebBrowserChromeClient)
	{
		this.client = paramWebBrowserChromeClient;
	}

	public void onClick(DialogInterface dialog, int which)
	{
	}
}
