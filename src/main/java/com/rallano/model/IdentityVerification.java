/*
 * Serializable record of five String fields (identity_font, identity_verso, identity, name,
 * check_comment) and one int certification, each with a plain getter and setter that stores the
 * value as given.
 */
package com.rallano.model;

import java.io.Serializable;

public class IdentityVerification implements Serializable{
	
	private static final long serialVersionUID = 3805756348311303054L;
	/**
	 * Unset String fields read as null.
	 */
	private String identity_font;
	private String identity_verso;
	private String identity;
	private String name;
	/**
	 * Stored as a bare int; nothing here limits its range, and it reads 0 until set.
	 */
	private int certification;
	private String check_comment;
	
	public String getIdentity_font() {
		return identity_font;
	}
	public void setIdentity_font(String identity_font) {
		this.identity_font = identity_font;
	}
	public String getIdentity_verso() {
		return identity_verso;
	}
	public void setIdentity_verso(String identity_verso) {
		this.identity_verso = identity_verso;
	}
	public String getIdentity() {
		return identity;
	}
	public void setIdentity(String identity) {
		this.identity = identity;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCertification() {
		return certification;
	}
	public void setCertification(int certification) {
		this.certification = certification;
	}
	public String getCheck_comment() {
		return check_comment;
	}
	public void setCheck_comment(String check_comment) {
		this.check_comment = check_comment;
	}
	
}
