package com.rallano.model;

import java.io.Serializable;

/**
 * A picture slot of the resume; an empty slot has no url.
 */
public class ResumeImage implements Serializable {

	private static final long serialVersionUID = -4219645326345131302L;
	private int type;
	private String url;
	private boolean uploaded;

	/**
	 * Leaves type 0, url null and uploaded false, which is an empty slot.
	 */
	public ResumeImage() {
	}

	public ResumeImage(int type, String url, boolean uploaded) {
		this.type = type;
		this.url = url;
		this.uploaded = uploaded;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Setting null makes the slot empty again.
	 */
	public void setUrl(String url) {
		this.url = url;
	}
}
