/*
 * Serializable help entry holding a title and the URL opened when the entry is tapped.
 */
package com.albefen.protect;

import java.io.Serializable;

public class HelpItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public String url;
	public String title;
}
