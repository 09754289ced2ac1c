package com.bririlin.model;

import java.io.Serializable;

/**
 * A home page banner; click_type says what a tap opens, para is its argument.
 */
public class Banner implements Serializable {

	/**
	 * para stays a string whatever click_type is. Its meaning depends on click_type.
	 */
	private static final long serialVersionUID = 4517301690320214779L;
	private String title;
	private String pic;
	private int click_type;
	private String para;

	public String getTitle() {
		return title;
	}

	public String getPic() {
		return pic;
	}

	public int getClick_type() {
		return click_type;
	}

	public String getPara() {
		return para;
	}
}
