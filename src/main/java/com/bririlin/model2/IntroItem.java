package com.bririlin.model2;

import java.io.Serializable;

/**
 * One guideline entry, opened as a web page.
 */
public class IntroItem implements Serializable {

	private static final long serialVersionUID = -4332278038788919655L;
	private String title;
	/**
	 * The address opened for this entry; title labels it.
	 */
	private String url;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
