/*
 * The user's resume as the resume screens show and edit it. Every field has both a getter and a
 * setter, so an edit screen can write values back into the same object before it is sent or shown
 * again. Six separate string fields hold the pictures, and the ints hold height, health record,
 * certification, deposit and credit.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * The user's resume as the resume screens show it.
 */
public class MyResume implements Serializable {

	private static final long serialVersionUID = -4240438734159835313L;
	private String name;
	/**
	 * An int code, kept as received.
	 */
	private int sex;
	/**
	 * A plain string. No date parsing or checking happens in this class.
	 */
	private String birthdate;
	private String education;
	private String graduate;
	/**
	 * An int, with no unit enforced here.
	 */
	private int height;
	private int health_record;
	private String bbh;
	private String language;
	private String summary;
	/**
	 * certification, earnest_money and creditworthiness are plain ints, and their setters store
	 * any value without checks.
	 */
	private int certification;
	private int earnest_money;
	private int creditworthiness;
	/**
	 * Six fixed picture slots, picture_1 to picture_6, each with its own getter and setter. There
	 * is no list, so a seventh picture would need a new field.
	 */
	private String picture_1;
	private String picture_2;
	private String picture_3;
	private String picture_4;
	private String picture_5;
	private String picture_6;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getGraduate() {
		return graduate;
	}

	public void setGraduate(String graduate) {
		this.graduate = graduate;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getHealth_record() {
		return health_record;
	}

	public void setHealth_record(int health_record) {
		this.health_record = health_record;
	}

	public String getBbh() {
		return bbh;
	}

	public void setBbh(String bbh) {
		this.bbh = bbh;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public int getCertification() {
		return certification;
	}

	public void setCertification(int certification) {
		this.certification = certification;
	}

	public int getEarnest_money() {
		return earnest_money;
	}

	public void setEarnest_money(int earnest_money) {
		this.earnest_money = earnest_money;
	}

	public int getCreditworthiness() {
		return creditworthiness;
	}

	public void setCreditworthiness(int creditworthiness) {
		this.creditworthiness = creditworthiness;
	}

	public String getPicture_1() {
		return picture_1;
	}

	public void setPicture_1(String picture_1) {
		this.picture_1 = picture_1;
	}

	public String getPicture_2() {
		return picture_2;
	}

	public void setPicture_2(String picture_2) {
		this.picture_2 = picture_2;
	}

	public String getPicture_3() {
		return picture_3;
	}

	public void setPicture_3(String picture_3) {
		this.picture_3 = picture_3;
	}

	public String getPicture_4() {
		return picture_4;
	}

	public void setPicture_4(String picture_4) {
		this.picture_4 = picture_4;
	}

	public String getPicture_5() {
		return picture_5;
	}

	public void setPicture_5(String picture_5) {
		this.picture_5 = picture_5;
	}

	public String getPicture_6() {
		return picture_6;
	}

	public void setPicture_6(String picture_6) {
		this.picture_6 = picture_6;
	}
}
